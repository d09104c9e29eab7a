/*
 * Holds the three text views of a mail row, looked up once per holder, so an adapter can fill them
 * without searching the layout again.
 */
package unnamed

import android.a2a.com.bso.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A mail row (row_inbox): subject, a one-line summary and the date.
 */
class MailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val subjectView: TextView = itemView.findViewById(R.id.tv_name_inbox)
    val summaryView: TextView = itemView.findViewById(R.id.tv_mail_summary)
    val dateView: TextView = itemView.findViewById(R.id.tv_date_inbox)

    /**
     * For a deleted mail, the email goes in the subject slot and the subject in the summary; the
     * date is cleared so a reused holder does not keep an old one.
     */
    fun bind(item: TrashItem) {
        subjectView.text = item.email
        summaryView.text = item.subject
        dateView.text = ""
    }
}
