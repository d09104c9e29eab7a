// Stands in for the kotlin-android-extensions synthetic views of layout/activity_mail_details.xml (import kotlinx.android.synthetic.main.activity_mail_details.*):
// one property per view id that MailDetailsActivity.kt uses, looked up in an Activity showing the layout.
package kotlinx.android.synthetic.main.activity_mail_details

import android.a2a.com.bso.R
import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

val Activity.maildetailscl: LinearLayout get() = findViewById<LinearLayout>(R.id.maildetailscl)!!
val Activity.divider: View get() = findViewById<View>(R.id.divider)!!
val Activity.tv_msg_title: TextView get() = findViewById<TextView>(R.id.tv_msg_title)!!
val Activity.tv_msg_time: TextView get() = findViewById<TextView>(R.id.tv_msg_time)!!
val Activity.tv_msg_body: TextView get() = findViewById<TextView>(R.id.tv_msg_body)!!
