// Stands in for the kotlin-android-extensions synthetic views of layout/activity_new_message.xml (import kotlinx.android.synthetic.main.activity_new_message.*):
// one property per view id that NewMessageActivity.kt uses, looked up in an Activity showing the layout.
package kotlinx.android.synthetic.main.activity_new_message

import android.a2a.com.bso.R
import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

/**
 * In this stub every property repeats findViewById on each access, and the !! throws
 * NullPointerException when the layout lacks the id; kotlin-android-extensions caches found views
 * and returns null.
 */
val Activity.pnewmsg: ScrollView get() = findViewById<ScrollView>(R.id.pnewmsg)!!
val Activity.iv_close_message: ImageView get() = findViewById<ImageView>(R.id.iv_close_message)!!
val Activity.tv_title_activity: TextView get() = findViewById<TextView>(R.id.tv_title_activity)!!
val Activity.tv_send_message: TextView get() = findViewById<TextView>(R.id.tv_send_message)!!
val Activity.tv_services: TextView get() = findViewById<TextView>(R.id.tv_services)!!
val Activity.tv_category: TextView get() = findViewById<TextView>(R.id.tv_category)!!
val Activity.sp_category: Spinner get() = findViewById<Spinner>(R.id.sp_category)!!
val Activity.tv_sub_category: TextView get() = findViewById<TextView>(R.id.tv_sub_category)!!
val Activity.sp_sub_category: Spinner get() = findViewById<Spinner>(R.id.sp_sub_category)!!
val Activity.tv_branches: TextView get() = findViewById<TextView>(R.id.tv_branches)!!
val Activity.sp_branches: Spinner get() = findViewById<Spinner>(R.id.sp_branches)!!
val Activity.tv_subject: TextView get() = findViewById<TextView>(R.id.tv_subject)!!
val Activity.et_subject: EditText get() = findViewById<EditText>(R.id.et_subject)!!
val Activity.tv_description: TextView get() = findViewById<TextView>(R.id.tv_description)!!
val Activity.et_description: EditText get() = findViewById<EditText>(R.id.et_description)!!
