// Stands in for the kotlin-android-extensions synthetic views of layout/activity_summary.xml (import kotlinx.android.synthetic.main.activity_summary.*):
// one property per view id that SummaryActivity.kt uses, looked up in an Activity showing the layout.
package kotlinx.android.synthetic.main.activity_summary

import android.a2a.com.bso.R
import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

val Activity.rv_confirmation: RecyclerView get() = findViewById<RecyclerView>(R.id.rv_confirmation)!!
val Activity.tv_total_amount: TextView get() = findViewById<TextView>(R.id.tv_total_amount)!!
