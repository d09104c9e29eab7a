package unnamed

import androidx.lifecycle.LiveData
import android.a2a.com.bso.model.responses.BankProd
import com.google.gson.JsonObject

class BankProductsViewModel : BaseViewModel() {

    var result: LiveData<BankProd>? = null
    var repository: BankRepository = BankRepository()

    fun fetchBankProducts(): LiveData<BankProd> {
        val requestParams = JsonObject()
        // Each call sends a new BankProducts lookup and replaces result with its LiveData.
        requestParams.addProperty("LookUpName", "BankProducts")
        result = repository.getCurrencyTypeLookUp(requestParams)
        return result as LiveData<BankProd>
    }
}
