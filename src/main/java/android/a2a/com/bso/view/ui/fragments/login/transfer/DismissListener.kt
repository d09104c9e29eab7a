/*
 * Shared cancel listener that dismisses whichever dialog reports the cancel.
 */
package android.a2a.com.bso.view.ui.fragments.login.transfer

import android.content.DialogInterface

object DismissListener : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {

        dialog.dismiss()
    }
}
