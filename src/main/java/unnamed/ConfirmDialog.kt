package unnamed

import android.app.AlertDialog
import android.content.Context

/**
 * A message dialog with a title and one button; the button closes it and runs onPositive.
 */
open class ConfirmDialog(context: Context, title: String, btnText: String, msg: String, onPositive: () -> Unit) :
    AlertDialog(context) {
    init {
        setTitle(title)
        setMessage(msg)
        setButton(BUTTON_POSITIVE, btnText) { _, _ -> onPositive() }
    }
}
