/*
 * Shows one mail message passed in the launching intent as an Inbox or Outbox parcelable, filling
 * the title, body and time views from it. Each timestamp is split at its "T" into a date part and
 * an HH:mm part, joined by a space.
 */
package android.a2a.com.bso.view.ui.activities.login

import android.a2a.com.bso.R
import android.a2a.com.bso.helpers.App
import android.a2a.com.bso.model.responses.Inbox
import android.a2a.com.bso.model.responses.Outbox
import android.a2a.com.bso.view.ui.base.BaseActivity
import android.os.Bundle
import kotlinx.android.synthetic.main.activity_mail_details.*

class MailDetailsActivity : BaseActivity() {
    // Set only when the matching extra is present; reading it otherwise throws
    // UninitializedPropertyAccessException.
    lateinit var outbox: Outbox
    lateinit var inbox: Inbox

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mail_details)
        App.getInstance().setActivity(this)

        setTitleActivity(false, 0, getString(R.string.mail))

        if (intent.hasExtra("inbox")) {
            inbox = intent.getParcelableExtra("inbox")
            tv_msg_title.text = inbox.subject

            tv_msg_body.text = inbox.text

            // The !! throws if mailDate is null, and extractTime needs at least five characters
            // after the "T".
            tv_msg_time.text = "${extractDate(inbox.mailDate!!)} ${extractTime(inbox.mailDate!!)}"

        }

        // This check runs separately from the inbox one, so if both extras are sent the outbox
        // values overwrite the inbox ones.
        if (intent.hasExtra("outbox")) {
            outbox = intent.getParcelableExtra("outbox")
            tv_msg_title.text = outbox.subject

            tv_msg_body.text = outbox.text

            tv_msg_time.text = "${extractDate(outbox.dateTime!!)} ${extractTime(outbox.dateTime!!)}"

        }
        applyThemeBackground(maildetailscl, divider)
    }

    // Part of the timestamp before the "T" separator
    fun extractDate(date: String): String = date.substring(0, date.indexOf("T"))

    // The five characters (HH:mm) following the "T" separator
    fun extractTime(date: String): String = date.substring(date.indexOf("T") + 1, date.indexOf("T") + 6)
}
