// Stands in for the kotlin-android-extensions synthetic views of layout/fragment_purchase_payment_confirmation_transfer.xml (import kotlinx.android.synthetic.main.fragment_purchase_payment_confirmation_transfer.*):
// one property per view id that PurchaseConfirmationActivity.kt uses, looked up in an Activity showing the layout.
package kotlinx.android.synthetic.main.fragment_purchase_payment_confirmation_transfer

import android.a2a.com.bso.R
import android.app.Activity
import android.widget.Button
import android.widget.TextView

val Activity.tvFromAccountValue: TextView get() = findViewById<TextView>(R.id.tvFromAccountValue)!!
val Activity.tvToAccountValue: TextView get() = findViewById<TextView>(R.id.tvToAccountValue)!!
val Activity.tvAmountTobeCreditValue: TextView get() = findViewById<TextView>(R.id.tvAmountTobeCreditValue)!!
val Activity.tvEquivalentAmountValue: TextView get() = findViewById<TextView>(R.id.tvEquivalentAmountValue)!!
val Activity.tvExchangeRateValue: TextView get() = findViewById<TextView>(R.id.tvExchangeRateValue)!!
val Activity.btnPay: Button get() = findViewById<Button>(R.id.btnPay)!!
