// Stands in for the kotlin-android-extensions synthetic views of layout/fragment_post_paid_bill_payment.xml (import kotlinx.android.synthetic.main.fragment_post_paid_bill_payment.*):
// one property per view id that PostpoidBulkInquierActivity.kt uses, looked up in an Activity showing the layout.
package kotlinx.android.synthetic.main.fragment_post_paid_bill_payment

import android.a2a.com.bso.R
import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.yarolegovich.discretescrollview.DiscreteScrollView

val Activity.iv_activity: ImageView get() = findViewById<ImageView>(R.id.iv_activity)!!
val Activity.accRV: DiscreteScrollView get() = findViewById<DiscreteScrollView>(R.id.accRV)!!
val Activity.postpaidDataRV: RecyclerView get() = findViewById<RecyclerView>(R.id.postpaidDataRV)!!
val Activity.btn_pay: Button get() = findViewById<Button>(R.id.btn_pay)!!
