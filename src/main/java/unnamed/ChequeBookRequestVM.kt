/*
 * Backs the cheque-book form. A look-up call fills the form's option lists, and a submit call
 * sends the chosen account, counts and branch. Both build a RequestParams2 body and return the
 * repository's LiveData directly, keeping no field, so each call gives a fresh result to observe.
 */
package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData

class ChequeBookRequestVM : BaseViewModel() {
    private val repository = ApiRepository()

    /** One "GetLookUp" for the three option lists of the form: books, pages and branches. */
    fun getBranchLookup(): LiveData<BranchLookupResponse> {
        val params = RequestParams2()
        params.addProperty("LookUpName", "NumOfBooks,NumOfPages,Branch")
        return repository.getBranchLookUpResponse(params)
    }

    /** "ChqReq" with the chosen options under Request. */
    fun submitRequest(language: String, accountNumber: String, numOfPages: String, numOfBooks: String, branch: String): LiveData<BaseResponse> {
        val params = RequestParams2()
        val request = RequestParams2()
        request.addProperty("Language", language)
        request.addProperty("AccountNumber", accountNumber)
        request.addProperty("NumOfPages", numOfPages)
        request.addProperty("NumOfBooks", numOfBooks)
        request.addProperty("Branch", branch)
        // The form options are nested under Request, beside the session profile under CustProfile,
        // not at the top level.
        params.add("Request", request)
        params.add("CustProfile", sessionProfile())
        return repository.requestChequeBook(params)
    }
}
