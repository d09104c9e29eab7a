/*
 * Binds bank products into rows, each with a title built by BilingualText.format from the two
 * title fields and an image decoded from Base64. setProducts replaces the list and redraws it. A
 * tap passes the row's current position and "product" to the fragment's openProductDetails.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.model.responses.BankProducts
import android.a2a.com.bso.view.ui.fragments.preLoginFragment.ProductFragment
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Bank product rows: localized title and the Base64 image; a tap opens the product's details.
 */
class ProductAdapter(private val fragment: ProductFragment) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var products = ArrayList<BankProducts>()

    fun setProducts(list: ArrayList<BankProducts>) {
        products = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.row_product, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val product = products[position]
        holder.itemView.findViewById<TextView>(R.id.prod_name).text = BilingualText.format(product.titleSecondary, product.title)
        if (product.image != null) {
            val bytes = Base64.decode(product.image, Base64.DEFAULT)
            // BitmapFactory returns null for bytes it cannot read as an image, which leaves the
            // image view empty.
            holder.itemView.findViewById<ImageView>(R.id.prod_img).setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        } else {
            // The image is cleared explicitly so that a recycled row does not keep another
            // product's picture.
            holder.itemView.findViewById<ImageView>(R.id.prod_img).setImageDrawable(null)
        }
        holder.itemView.setOnClickListener { fragment.openProductDetails(holder.adapterPosition, "product") }
    }

    override fun getItemCount(): Int = products.size
}
