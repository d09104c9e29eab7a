// Stands in for the kotlin-android-extensions synthetic views of layout/activity_pre_inquire_confirmation.xml (import kotlinx.android.synthetic.main.activity_pre_inquire_confirmation.*):
// one property per view id that ConfirmationPreInquireActivity.kt uses, looked up in an Activity showing the layout.
package kotlinx.android.synthetic.main.activity_pre_inquire_confirmation

import android.a2a.com.bso.R
import android.app.Activity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.yarolegovich.discretescrollview.DiscreteScrollView

/**
 * Lookups here are uncached and fail fast: a missing id throws NullPointerException at the
 * property read, where the plugin's cached accessor would return null.
 */
val Activity.accRV: DiscreteScrollView get() = findViewById<DiscreteScrollView>(R.id.accRV)!!
val Activity.editext_cat: TextView get() = findViewById<TextView>(R.id.editext_cat)!!
val Activity.etBillName: TextView get() = findViewById<TextView>(R.id.etBillName)!!
val Activity.etServiceType: TextView get() = findViewById<TextView>(R.id.etServiceType)!!
val Activity.etBillerNumber: TextView get() = findViewById<TextView>(R.id.etBillerNumber)!!
val Activity.etReferanceNumber: TextView get() = findViewById<TextView>(R.id.etReferanceNumber)!!
val Activity.DenominationTypeCL: LinearLayout get() = findViewById<LinearLayout>(R.id.DenominationTypeCL)!!
val Activity.etDenominationType: TextView get() = findViewById<TextView>(R.id.etDenominationType)!!
val Activity.etMinMax: TextView get() = findViewById<TextView>(R.id.etMinMax)!!
val Activity.etCommission: TextView get() = findViewById<TextView>(R.id.etCommission)!!
val Activity.etTotalAmount: TextView get() = findViewById<TextView>(R.id.etTotalAmount)!!
val Activity.btnPay: Button get() = findViewById<Button>(R.id.btnPay)!!
