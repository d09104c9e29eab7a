/*
 * Click listener that dismisses the dialog it was given, whatever view was clicked.
 */
package android.a2a.com.bso.view.ui.activities.login

import android.app.AlertDialog
import android.view.View

class DismissDialogClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
