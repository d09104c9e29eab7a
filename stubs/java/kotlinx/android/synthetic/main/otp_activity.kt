// Stands in for the kotlin-android-extensions synthetic views of layout/otp_activity.xml (import kotlinx.android.synthetic.main.otp_activity.*):
// one property per view id that OTPActivity.kt uses, looked up in an Activity showing the layout.
package kotlinx.android.synthetic.main.otp_activity

import android.a2a.com.bso.R
import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.chaos.view.PinView

val Activity.img_close: ImageView get() = findViewById<ImageView>(R.id.img_close)!!
val Activity.textView2: TextView get() = findViewById<TextView>(R.id.textView2)!!
val Activity.textView4: TextView get() = findViewById<TextView>(R.id.textView4)!!
val Activity.pinView: PinView get() = findViewById<PinView>(R.id.pinView)!!
val Activity.token_counter: TextView get() = findViewById<TextView>(R.id.token_counter)!!
val Activity.resend_otp: TextView get() = findViewById<TextView>(R.id.resend_otp)!!
val Activity.verify_button: Button get() = findViewById<Button>(R.id.verify_button)!!
