/*
 * Requests the BankProducts lookup through ApiRepository and returns it as LiveData, keeping the
 * latest stream in result.
 */
package unnamed

import androidx.lifecycle.LiveData

class BankProductsViewModel : BaseViewModel() {

    var result: LiveData<BankProduct>? = null
    var repository: ApiRepository = ApiRepository()

    fun fetchBankProducts(): LiveData<BankProduct> {
        val requestParams = RequestParams2()
        requestParams.addProperty("LookUpName", "BankProducts")
        result = repository.getCurrencyTypeLookUp(requestParams)
        return result as LiveData<BankProduct>
    }
}
