/*
 * Shows one editable amount row per destination account and keeps each row's typed text in
 * itemTexts, indexed by row position. The owning fragment must implement AdapterChangeListener,
 * and it receives the row count together with all texts whenever a field changes. setItems must
 * run before any row is bound, because binding reads accountFrom. setItems and clear keep items
 * and itemTexts the same length, and setItemText relies on that.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Account
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

class TransferAmountAdapter(private val fragment: Fragment) :
    RecyclerView.Adapter<AmountViewHolder>() {

    private val items: ArrayList<Account> = ArrayList()
    /**
     * Holds one entry per row, which starts as an empty string in setItems.
     */
    val itemTexts: ArrayList<String> = ArrayList()
    private val listener: AdapterChangeListener?
    private lateinit var accountFrom: Account

    init {
        // This cast throws ClassCastException if the fragment does not implement
        // AdapterChangeListener.
        listener = fragment as AdapterChangeListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.row_transfer_amount, parent, false)

        return AmountViewHolder(view)
    }

    /**
     * Row views are recycled, so the watcher stored in the tag by an earlier bind is removed
     * first; otherwise it would keep writing texts for its old position.
     */
    override fun onBindViewHolder(viewHolder: AmountViewHolder, position: Int) {
        (viewHolder.amountField?.getTag(R.layout.row_transfer_amount) as? TextWatcher)?.let {
            viewHolder.amountField?.removeTextChangedListener(it)
        }
        if (position == 0) viewHolder.amountField?.requestFocus()

        val item = items[position]
        viewHolder.bind(item, accountFrom)

        // The watcher captures the position it was bound with and is replaced on every rebind.
        val watcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                listener?.onAmountsChanged(items.size, itemTexts)
            }

            // This stores the text from before the edit, and only when it is not blank, and then
            // reports.
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int,
                                           before: Int, count: Int) {
                if (!charSequence.isNullOrBlank()) {
                    setItemText(position, charSequence.toString())
                }
                if (itemTexts.isNotEmpty()) listener?.onAmountsChanged(items.size, itemTexts)
            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int,
                                       count: Int) {
                // The new text is stored even when it is empty, so an emptied field clears its
                // entry.
                setItemText(position, charSequence.toString())
            }
        }
        viewHolder.amountField?.addTextChangedListener(watcher)
        viewHolder.amountField?.setTag(R.layout.row_transfer_amount, watcher)
        // Through the new watcher, clearing the field also clears the amount stored for this row.
        viewHolder.amountField?.setText("")

    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The rows are copied into this adapter's own list, and each text is reset; for example, three
     * accounts give three empty strings.
     */
    fun setItems(items: ArrayList<Account>, accountFrom: Account) {
        this.items.clear()
        itemTexts.clear()
        this.accountFrom = accountFrom
        for (i in 0 until items.size) {
            this.items.add(items[i])
            this.itemTexts.add("")
        }

        notifyDataSetChanged()
    }

    fun setAccountFrom(accountFrom: Account) {
        this.accountFrom = accountFrom
        // This rebinds all rows, and because binding empties each field, every typed amount is
        // cleared as well.
        notifyDataSetChanged()
    }

    fun clear() {
        this.itemTexts.clear()
        this.items.clear()
        notifyDataSetChanged()
    }

    fun setItemText(position: Int, charSequence: String) {
        // Writes are ignored while itemTexts is empty, as happens after clear.
        if (itemTexts.size != 0) itemTexts[position] = charSequence
    }
}
