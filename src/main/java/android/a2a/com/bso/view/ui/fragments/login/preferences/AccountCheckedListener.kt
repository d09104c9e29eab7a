/*
 * Copies a compound button's checked state into the Account it was built with, so toggling enables
 * or disables that account.
 */
package android.a2a.com.bso.view.ui.fragments.login.preferences

import android.a2a.com.bso.model.responses.Account
import android.widget.CompoundButton

internal class AccountCheckedListener(private val account: Account) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        account.setEnabled(isChecked)
    }
}
