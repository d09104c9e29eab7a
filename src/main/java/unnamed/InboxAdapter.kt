/*
 * Shows either the full mail list from setItems or a filtered list from filterList, and tracks one
 * selected row. The row position is only valid for the list shown, so setSelectedItem converts it
 * to an index in the full list before telling the fragment. Each bind redraws the check box from
 * selectedItem, and the click listeners read the holder's current position when they fire.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Inbox
import android.a2a.com.bso.view.ui.activities.login.MailDetailsActivity
import android.a2a.com.bso.view.ui.fragments.login.mail.InboxFragment
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

/**
 * Inbox rows. A tap opens the mail; a long press selects the row (one at a time), tells the
 * fragment and shows its action bar (invox_custom).
 */
class InboxAdapter(private val fragment: InboxFragment) : RecyclerView.Adapter<MailViewHolder>() {

    private var items: ArrayList<Inbox> = ArrayList()
    // the fragment's full list, which the position it is told indexes
    private var allItems = items
    /**
     * -1 means no row is selected; otherwise a position in items.
     */
    private var selectedItem = -1

    fun setItems(list: ArrayList<Inbox>?) {
        // A null list becomes an empty list, so getItemCount and binding never see null.
        items = list ?: ArrayList()
        allItems = items
        notifyDataSetChanged()
    }

    fun filterList(list: ArrayList<Inbox>) {
        items = list
        notifyDataSetChanged()
    }

    fun setSelectedItem(position: Int) {
        selectedItem = position
        // Example: full list [A, B, C] filtered to [C]; selecting position 0 finds C in the full
        // list and gives the fragment 2. A negative position clears the selection without reading
        // items.
        fragment.selectedPosition = if (position < 0) -1 else allItems.indexOf(items[position])
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MailViewHolder =
        MailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_inbox, parent, false))

    override fun onBindViewHolder(holder: MailViewHolder, position: Int) {
        val mail = items[position]
        holder.subjectView.text = mail.subject
        holder.summaryView.text = mail.text
        // Keeps the text before the first "T", or the whole string when there is none; a null date
        // stays null.
        holder.dateView.text = mail.mailDate?.substringBefore("T")
        // The marker is visible only for unread mail.
        holder.itemView.findViewById<ImageView>(R.id.img_read).visibility = if (mail.readFlag) View.INVISIBLE else View.VISIBLE
        val check = holder.itemView.findViewById<CheckBox>(R.id.rb_inbox)
        check.visibility = if (selectedItem == position) View.VISIBLE else View.GONE
        check.isChecked = selectedItem == position
        holder.itemView.setOnClickListener {
            // Uses adapterPosition at click time, not the bound position, so the mail opened
            // matches the row's current place.
            fragment.startActivity(Intent(fragment.activity, MailDetailsActivity::class.java).putExtra("inbox", items[holder.adapterPosition]))
        }
        holder.itemView.setOnLongClickListener {
            fragment.requireView().findViewById<View>(R.id.invox_custom).visibility = View.VISIBLE
            setSelectedItem(holder.adapterPosition)
            // Returning true consumes the long press, so the click listener does not also open the
            // mail.
            true
        }
    }

    override fun getItemCount(): Int = items.size
}
