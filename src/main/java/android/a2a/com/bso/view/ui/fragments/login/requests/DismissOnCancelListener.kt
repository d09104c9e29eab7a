/*
 * A single shared, stateless cancel listener that dismisses whichever dialog it is attached to
 * when that dialog is cancelled.
 */
package android.a2a.com.bso.view.ui.fragments.login.requests

import android.content.DialogInterface

object DismissOnCancelListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        dialog.dismiss()
    }
}
