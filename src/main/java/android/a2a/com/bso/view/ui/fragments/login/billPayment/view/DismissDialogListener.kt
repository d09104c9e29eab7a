/*
 * A dialog button listener that only dismisses its dialog; it serves as the delete confirmation's
 * cancel button.
 */
package android.a2a.com.bso.view.ui.fragments.login.billPayment.view

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
