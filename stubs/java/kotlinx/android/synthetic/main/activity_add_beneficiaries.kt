// Stands in for the kotlin-android-extensions synthetic views of layout/activity_add_beneficiaries.xml (import kotlinx.android.synthetic.main.activity_add_beneficiaries.*):
// one property per view id that AddBeneficiariesActivity.kt uses, looked up in an Activity showing the layout.
package kotlinx.android.synthetic.main.activity_add_beneficiaries

import android.a2a.com.bso.R
import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import com.google.android.material.textfield.TextInputLayout

/**
 * Each read calls findViewById anew and throws NullPointerException on a missing id, unlike the
 * plugin, which caches views and gives null.
 */
val Activity.paddbene: LinearLayout get() = findViewById<LinearLayout>(R.id.paddbene)!!
val Activity.divider: View get() = findViewById<View>(R.id.divider)!!
val Activity.textInputLayout_beneficiaries_name: TextInputLayout get() = findViewById<TextInputLayout>(R.id.textInputLayout_beneficiaries_name)!!
val Activity.textInputLayout_beneficiaries__nick_name: TextInputLayout get() = findViewById<TextInputLayout>(R.id.textInputLayout_beneficiaries__nick_name)!!
val Activity.b_account_number: LinearLayout get() = findViewById<LinearLayout>(R.id.b_account_number)!!
val Activity.textInputLayout_beneficiaries__acc_num: TextInputLayout get() = findViewById<TextInputLayout>(R.id.textInputLayout_beneficiaries__acc_num)!!
val Activity.cv_trust_beneficiaries: CheckBox get() = findViewById<CheckBox>(R.id.cv_trust_beneficiaries)!!
val Activity.btn_request: Button get() = findViewById<Button>(R.id.btn_request)!!
