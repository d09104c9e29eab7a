/*
 * Lists candidate start pages as radio-button rows and tracks one chosen page id in homeId, which
 * starts from the home page stored in SecurePref. Tapping a row's radio sets homeId and rebinds
 * every row, so only the matching row stays checked. Callers read the choice through getHomeIds.
 * Row titles come from the fixed id-to-string mapping in titleOf.
 */
package unnamed

import android.a2a.com.bso.R
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The pages that can open first after login; one is chosen with its radio button, starting from
 * the stored home page (the dashboard, 0, when none is stored).
 */
class ManageHomeAdapter(menuIds: List<Int>, private val context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<Int> = menuIds
    /**
     * The context is forced non-null here, so building the adapter with a null context throws at
     * once.
     */
    private var homeId: Int = SecurePref.getInstance(context!!).homePage ?: 0

    /** The chosen page id. */
    fun getHomeIds(): Int = homeId

    fun updateList(list: MutableList<Int>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * Any id not listed here falls through to the deposited-cheque title. For example, an id of 3
     * is shown with that title.
     */
    private fun titleOf(menuId: Int): String = context!!.getString(
        when (menuId) {
            0 -> R.string.dashboard
            7 -> R.string.internal_transfer
            8 -> R.string.external_transfer
            9 -> R.string.quick_transfer
            10 -> R.string.manage_benef
            11 -> R.string.inbox
            12 -> R.string.outbox
            13 -> R.string.trash
            14 -> R.string.e_statement
            15 -> R.string.request_atm
            16 -> R.string.request_credit
            17 -> R.string.stop_atm
            18 -> R.string.stop_credit
            19 -> R.string.change_card_limit
            20 -> R.string.reques_account_statement
            21 -> R.string.deposit_interest_rate
            else -> R.string.tracking_deposited_cheque
        }
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_manage_home, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val id = items[position]
        holder.itemView.findViewById<TextView>(R.id.tv_menu_name).text = titleOf(id)
        val radio = holder.itemView.findViewById<RadioButton>(R.id.radio)
        // The check is recomputed on every bind so that a recycled row does not keep the check of
        // the row it last showed.
        radio.isChecked = id == homeId
        radio.setOnClickListener {
            homeId = id
            // The whole list is rebound because the position of the previously checked row is not
            // kept.
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = items.size
}
