package unnamed

import android.widget.Button

/**
 * Blocks a button while its request starts, so a second tap does not send the request twice.
 */
object ButtonHelper {
    private const val BLOCK_MS = 1000L

    fun setLoading(button: Button) {
        button.isEnabled = false
        button.postDelayed({ button.isEnabled = true }, BLOCK_MS)
    }
}
