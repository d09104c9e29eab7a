package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import java.util.Locale

/**
 * Picks the Arabic or English text by the device language, styles a button as enabled or
 * disabled, and tells whether a network is up.
 */
object BilingualText {

    @JvmStatic
    fun isArabic(): Boolean = Locale.getDefault().language == "ar"

    /**
     * The Arabic text on an Arabic device, the English text otherwise ("" when that one is null).
     */
    @JvmStatic
    fun format(arabic: String?, english: String?): String = (if (isArabic()) arabic else english) ?: ""

    @JvmStatic
    fun styleButton(button: View, context: Context, enabled: Boolean, @DrawableRes background: Int, @ColorRes textColor: Int) {
        button.isEnabled = enabled
        button.background = ContextCompat.getDrawable(context, background)
        if (button is TextView) {
            button.setTextColor(ContextCompat.getColor(context, textColor))
        }
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
