package unnamed

import android.app.Activity
import android.app.ProgressDialog

/**
 * Shows the app's waiting dialog over an activity.
 */
object ProgressDialogHelper {
    fun showProgressDialog(activity: Activity): ProgressDialog {
        val dialog = ProgressDialog(activity)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }
}
