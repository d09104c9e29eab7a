/*
 * Binds one currency's row of exchange rates: the sell and buy rates, formatted with US separators
 * and up to three decimals, the ISO code, and the flag, decoded from Base64 and loaded into the
 * image view through Glide.
 */
package unnamed

import android.a2a.com.bso.R
import com.bumptech.glide.Glide
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class CurrencyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    var sellRate : TextView? = itemView.findViewById(R.id.currSellRate)

    var buyRate : TextView? = itemView.findViewById(R.id.currBuyRate)

    var currIso : TextView? = itemView.findViewById(R.id.currISO)

    var currImage: ImageView? = itemView.findViewById(R.id.curr_img)




    /**
     * The format always uses US symbols whatever the device language, so 1234.5678 becomes
     * "1,234.568".
     */
    fun formatRate(rate: Double) : String {
        var nf: NumberFormat = NumberFormat.getInstance(Locale.US)
        var df: DecimalFormat? = (nf as DecimalFormat)
        df!!.applyPattern("#,###.###")
        return df.format(rate)
    }
    fun bindCurrency(rates: CurrencyRate){
        sellRate?.text = formatRate(rates.sellRate)
        buyRate?.text = formatRate(rates.buyRate)
        currIso?.text = rates.iso

        // The currency image arrives as a Base64 string
        if (rates.image != null){
        val imgByte = Base64.decode(rates.image , Base64.DEFAULT)
        val bitmpImageArray = BitmapFactory.decodeByteArray(imgByte , 0 , imgByte.size)

            // Glide loads the decoded Bitmap into currImage. The row layout must contain curr_img,
            // because currImage is forced non-null here.
            val imgRequest = Glide.with(itemView.context).load(bitmpImageArray)
            imgRequest.into(currImage!!)
    }
    }
}
