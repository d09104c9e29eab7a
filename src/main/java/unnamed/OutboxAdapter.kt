/*
 * Binds outbox mails into rows and keeps one selected row index. items is the list on screen,
 * which updateItems can replace, while allItems stays the list last given to setItems. setSelected
 * turns a shown position into its index in allItems before telling the fragment. A tap opens
 * MailDetailsActivity with the mail as the "outbox" extra.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Outbox
import android.a2a.com.bso.view.ui.activities.login.MailDetailsActivity
import android.a2a.com.bso.view.ui.fragments.login.mail.OutboxFragment
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

/**
 * Outbox rows. A tap opens the mail; a long press selects the row (one at a time), tells the
 * fragment and shows its action bar (outbox_custom).
 */
class OutboxAdapter(private val fragment: OutboxFragment) : RecyclerView.Adapter<MailViewHolder>() {

    private var items: ArrayList<Outbox> = ArrayList()
    // the fragment's full list, which the position it is told indexes
    private var allItems = items
    /**
     * -1 means no row is selected, and every row's check box is then hidden.
     */
    private var selected = -1

    fun setItems(list: ArrayList<Outbox>?) {
        items = list ?: ArrayList()
        allItems = items
        notifyDataSetChanged()
    }

    fun updateItems(list: ArrayList<Outbox>) {
        items = list
        notifyDataSetChanged()
    }

    fun setSelected(position: Int) {
        selected = position
        // Example: with allItems [a, b, c] and items [c], selecting position 0 reports 2 to the
        // fragment. A negative position clears the selection and reports -1.
        fragment.setSelectedPosition(if (position < 0) -1 else allItems.indexOf(items[position]))
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MailViewHolder =
        MailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_inbox, parent, false))

    override fun onBindViewHolder(holder: MailViewHolder, position: Int) {
        val mail = items[position]
        holder.subjectView.text = mail.subject
        holder.summaryView.text = mail.text
        // Shows only the part before "T". A string without "T" is shown whole, and a null date
        // shows nothing.
        holder.dateView.text = mail.dateTime?.substringBefore("T")
        val check = holder.itemView.findViewById<CheckBox>(R.id.rb_inbox)
        check.visibility = if (selected == position) View.VISIBLE else View.GONE
        check.isChecked = selected == position
        holder.itemView.setOnClickListener {
            // holder.adapterPosition is read at tap time, so it reflects where the row is now
            // rather than where it was bound.
            fragment.startActivity(Intent(fragment.activity, MailDetailsActivity::class.java).putExtra("outbox", items[holder.adapterPosition]))
        }
        holder.itemView.setOnLongClickListener {
            fragment.getCachedView(R.id.outbox_custom)?.visibility = View.VISIBLE
            setSelected(holder.adapterPosition)
            true
        }
    }

    override fun getItemCount(): Int = items.size
}
