package unnamed

import androidx.lifecycle.LiveData

class TermsViewModel : BaseViewModel() {
    private val repository = ApiRepository()

    /** The terms text is a "GetLookUp" list, like the bank news. */
    fun fetchTerms(): LiveData<TermsResponse> {
        val params = RequestParams2()
        params.addProperty("LookUpName", "TermsCondition")
        return repository.getTermsLookUp(params)
    }
}
