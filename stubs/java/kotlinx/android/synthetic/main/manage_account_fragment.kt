// Stands in for the kotlin-android-extensions synthetic views of layout/manage_account_fragment.xml (import kotlinx.android.synthetic.main.manage_account_fragment.*):
// one property per view id that ManageAccountsFragment.kt uses, looked up in a Fragment's view from the layout.
package kotlinx.android.synthetic.main.manage_account_fragment

import android.a2a.com.bso.R
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

val Fragment.accounts_lst: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.accounts_lst)!!
