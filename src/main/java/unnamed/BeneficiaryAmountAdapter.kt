/*
 * Shows one amount-entry row per beneficiary and keeps amounts parallel to beneficiaries, so index
 * i of each list belongs together; setItems fills both at once, seeding each amount with an empty
 * string. Each bound row gets a TextWatcher that writes its text into amounts at the row's
 * position and reports the item count and the whole list to the hosting fragment. setItems or
 * setAccountFrom must run before the first bind, since accountFrom is lateinit.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.Account
import android.a2a.com.bso.model.responses.Beneficiary
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

class BeneficiaryAmountAdapter(val fragment: Fragment) :
    RecyclerView.Adapter<AmountViewHolder>() {
    private val beneficiaries: ArrayList<Beneficiary> = ArrayList()
    private var amounts: ArrayList<String> = ArrayList()
    /**
     * The fragment must implement AdapterChangeListener; otherwise this cast throws at
     * construction, so the null-safe calls below never see null.
     */
    private val listener: AdapterChangeListener? = fragment as AdapterChangeListener
    private lateinit var accountFrom: Account
    /**
     * Remembers the watcher attached to each holder, so a recycled holder loses its old watcher
     * before getting a new one; without this, edits would also write to positions the holder
     * showed earlier.
     */
    private val watchers = HashMap<AmountViewHolder, TextWatcher>()

    override fun getItemCount(): Int {
        return beneficiaries.size
    }

    override fun onBindViewHolder(holder: AmountViewHolder, position: Int) {
        if (position == 0) {
            holder.amountField?.requestFocus()
        }
        watchers.remove(holder)?.let { holder.amountField?.removeTextChangedListener(it) }
        val beneficiary = beneficiaries[position]
        holder.bind(beneficiary, accountFrom)
        // The watcher captures this bind's position, so text typed in the row is stored at the
        // index the row was bound for.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (!s.isNullOrBlank()) {
                    setAmount(position, s.toString())
                }
                if (amounts.isNotEmpty())
                    listener?.onAmountsChanged(beneficiaries.size, amounts)
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setAmount(position, s.toString())
            }

            override fun afterTextChanged(s: Editable?) {
                listener?.onAmountsChanged(beneficiaries.size, amounts)
            }
        }
        watchers[holder] = watcher
        holder.amountField?.addTextChangedListener(watcher)
        // Clears text left over from the beneficiary a recycled holder showed before, and through
        // the new watcher the amount stored for this position.
        holder.amountField?.setText("")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AmountViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.row_transfer_amount, parent, false)
        return AmountViewHolder(itemView)
    }

    fun clear() {
        beneficiaries.clear()
        amounts.clear()
        notifyDataSetChanged()
    }

    fun setItems(items: ArrayList<Beneficiary>, itemsfrom: Account) {
        beneficiaries.clear()
        amounts.clear()
        this.accountFrom = itemsfrom
        for (i in items.indices) {
            beneficiaries.add(items[i])
            amounts.add("")
        }
        notifyDataSetChanged()
    }

    fun setAccountFrom(itemsfrom: Account) {
        this.accountFrom = itemsfrom
        notifyDataSetChanged()
    }

    fun setAmount(position: Int, text: String) {
        // Positions outside the list, such as after clear() has emptied it, are ignored instead of
        // throwing.
        if (position in amounts.indices) {
            amounts[position] = text
        }
    }
}
