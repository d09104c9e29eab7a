package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData
import java.text.SimpleDateFormat
import java.util.Locale

class TrackingDepositedViewModel : BaseViewModel() {
    private val repository = ApiRepository()

    /** True when both dates parse as dd/MM/yyyy and from is not after to. */
    fun isDateOrderValid(from: String, to: String): Boolean {
        return try {
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            sdf.parse(from)!! <= sdf.parse(to)!!
        } catch (e: Exception) {
            false
        }
    }

    fun loadCurrencies(): LiveData<CurrencyList> {
        val params = RequestParams2()
        params.addProperty("LookUpName", "Currency")
        return repository.getCurrencyLookUp(params)
    }

    /** "eCheque": the cheques deposited in the period; the reply body is a ChequeList. */
    fun searchDepositedCheques(from: String, to: String): LiveData<BaseResponse> {
        val params = RequestParams2()
        val request = RequestParams2()
        request.addProperty("DateFrom", from)
        request.addProperty("DateTo", to)
        params.add("Request", request)
        params.add("CustProfile", sessionProfile())
        return repository.requestECheque(params)
    }
}
