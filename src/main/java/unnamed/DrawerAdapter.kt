package unnamed

import android.a2a.com.bso.R
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

/**
 * Rows of the pre-login drawer list: one icon and one title per position, from two arrays of the
 * same length and order.
 */
class DrawerAdapter(private val activity: Activity, private val menuTexts: Array<String>, private val icons: Array<Int>) : BaseAdapter() {

    override fun getCount(): Int = menuTexts.size

    override fun getItem(position: Int): Any = menuTexts[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = convertView ?: activity.layoutInflater.inflate(R.layout.row_drawer, parent, false)
        view.findViewById<TextView>(R.id.tv_text_list).text = menuTexts[position]
        view.findViewById<ImageView>(R.id.img_icon_list).setImageResource(icons[position])
        return view
    }
}
