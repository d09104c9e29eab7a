// Stands in for the kotlin-android-extensions synthetic views of layout/fragment_deposit_interest.xml (import kotlinx.android.synthetic.main.fragment_deposit_interest.*):
// one property per view id that DepositInterestFragment.kt uses, looked up in a Fragment's view from the layout.
package kotlinx.android.synthetic.main.fragment_deposit_interest

import android.a2a.com.bso.R
import android.a2a.com.bso.customeview.CurrencyEditText
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment

val Fragment.pinterest: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.pinterest)!!
val Fragment.mCurrencyTextView: TextView get() = requireView().findViewById<TextView>(R.id.mCurrencyTextView)!!
val Fragment.tv_currency: Spinner get() = requireView().findViewById<Spinner>(R.id.tv_currency)!!
val Fragment.et_amount: CurrencyEditText get() = requireView().findViewById<CurrencyEditText>(R.id.et_amount)!!
val Fragment.tv_date_from: Spinner get() = requireView().findViewById<Spinner>(R.id.tv_date_from)!!
val Fragment.btn_enquire: Button get() = requireView().findViewById<Button>(R.id.btn_enquire)!!
