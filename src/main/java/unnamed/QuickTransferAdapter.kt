/*
 * Binds saved transfer templates into rows that show the name, both accounts, and the amount with
 * its currency. setItems stores the given list and redraws it all. Each row's two buttons call
 * fragment.onTemplateAction with the row's current position and an action string, "transfer" or
 * "delete", and the fragment decides what each action does.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.TransTemplate
import android.a2a.com.bso.view.ui.fragments.login.transfer.QuickTransferFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Saved transfer templates; each row can run ("transfer") or delete ("delete") its template
 * through the fragment.
 */
class QuickTransferAdapter(private val fragment: QuickTransferFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = ArrayList<TransTemplate>()

    fun setItems(list: ArrayList<TransTemplate>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_quick_transfer, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val template = items[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tv_template_name_value).text = template.name
        view.findViewById<TextView>(R.id.tv_from_account_value).text = template.fromAcc
        view.findViewById<TextView>(R.id.tv_to_account_value).text = template.toAcc
        view.findViewById<TextView>(R.id.tv_amount_value).text = "${template.amount} ${template.curr}"
        // holder.adapterPosition is read at click time, so it follows moves. While the row is
        // being removed it is RecyclerView.NO_POSITION (-1), which is passed on unchanged.
        view.findViewById<View>(R.id.btn_transfer_quick).setOnClickListener { fragment.onTemplateAction(holder.adapterPosition, "transfer") }
        view.findViewById<View>(R.id.tv_delete_quick).setOnClickListener { fragment.onTemplateAction(holder.adapterPosition, "delete") }
    }

    override fun getItemCount(): Int = items.size
}
