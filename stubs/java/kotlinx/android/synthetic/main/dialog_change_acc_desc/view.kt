// Stands in for the kotlin-android-extensions synthetic views of layout/dialog_change_acc_desc.xml (import kotlinx.android.synthetic.main.dialog_change_acc_desc.view.*):
// one property per view id that ManageAccountsFragment.kt uses, looked up in a View inflated from the layout.
package kotlinx.android.synthetic.main.dialog_change_acc_desc.view

import android.a2a.com.bso.R
import android.view.View
import androidx.appcompat.widget.SwitchCompat

val View.update_account_toggle: SwitchCompat get() = findViewById<SwitchCompat>(R.id.update_account_toggle)!!
