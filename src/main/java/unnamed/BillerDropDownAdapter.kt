/*
 * Feeds a spinner-style list of CategoryEnumResponse items, each row showing a text label and a
 * logo image. getView inflates spinner_item_withimg only when there is no row to recycle, keeps
 * the row's two child views in an ItemHolder stored as the view's tag, then fills them for the
 * current position. The label text and the logo URL are each picked from a pair of fields through
 * BilingualText.format.
 */
package unnamed

import android.a2a.com.bso.R
import com.bumptech.glide.Glide
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.CategoryEnumResponse
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

internal class BillerDropDownAdapter(val context: Context,
                                     dataSource: ArrayList<CategoryEnumResponse>): BaseAdapter() {

    private val inflater: LayoutInflater
    private var categories: ArrayList<CategoryEnumResponse>

    /**
     * Holds the label and logo views so recycled rows skip findViewById; the casts throw if the
     * inflated layout lacks either id.
     */
    class ItemHolder(view: View?) {
        val title = view?.findViewById<TextView>(R.id.spinner_item) as TextView
        val logo = view?.findViewById<ImageView>(R.id.img_biller) as ImageView
    }

    init {
        this.categories = dataSource
        inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getCount(): Int {
        return categories.size
    }

    override fun getItem(position: Int): Any {
        return categories.get(position)
    }

    override fun getItemId(position: Int): Long {
        // The row position serves as its id.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ItemHolder
        // A null convertView means there is no row to reuse, so one is inflated with attachToRoot
        // false and tagged with its holder; otherwise the holder from the earlier tag is reused.
        if(convertView == null) {
            view = inflater.inflate(R.layout.spinner_item_withimg, parent ,false)
            holder = ItemHolder(view)
            view.tag = holder
        } else {
            holder = convertView.tag as ItemHolder
            view = convertView
        }

        holder.title.text = BilingualText.format(categories[position].aDesc, categories[position].eDesc)

        // Glide shows ic_location until the logo loads, then center-crops it into the possibly
        // recycled ImageView.
        Glide.with(context)
            .load(BilingualText.format(categories[position].arLogo, categories[position].enLogo))
            .centerCrop()
            .placeholder(R.drawable.ic_location)
            .into(holder.logo)

        return view
    }
}
