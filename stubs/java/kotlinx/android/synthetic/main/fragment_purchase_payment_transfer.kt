// Stands in for the kotlin-android-extensions synthetic views of layout/fragment_purchase_payment_transfer.xml (import kotlinx.android.synthetic.main.fragment_purchase_payment_transfer.*):
// one property per view id that PurchasePaymentFragment.kt uses, looked up in an Activity showing the layout.
package kotlinx.android.synthetic.main.fragment_purchase_payment_transfer

import android.a2a.com.bso.R
import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.yarolegovich.discretescrollview.DiscreteScrollView

val Activity.rvfrom: DiscreteScrollView get() = findViewById<DiscreteScrollView>(R.id.rvfrom)!!
val Activity.txvcurrency: TextView get() = findViewById<TextView>(R.id.txvcurrency)!!
val Activity.txvpaidAmt: EditText get() = findViewById<EditText>(R.id.txvpaidAmt)!!
val Activity.btnPayment: Button get() = findViewById<Button>(R.id.btnPayment)!!
