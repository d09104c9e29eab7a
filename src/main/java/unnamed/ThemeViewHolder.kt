package unnamed

import android.a2a.com.bso.R
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * One theme sample in the theme carousel: position 0, 1 and 2 show theme_1, the gradient and
 * theme_2, the same backgrounds the themes give the screens.
 */
class ThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(position: Int) {
        val background = when (position) {
            0 -> R.color.theme_1
            1 -> R.drawable.bg_gradient
            else -> R.color.theme_2
        }
        itemView.findViewById<View>(R.id.cv_image).background = ContextCompat.getDrawable(itemView.context, background)
    }
}
