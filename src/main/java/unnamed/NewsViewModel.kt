/*
 * Asks the repository for the bank info lookup named "News", keeps the returned LiveData in
 * newsLiveData and returns that same object.
 */
package unnamed

import androidx.lifecycle.LiveData

class NewsViewModel : BaseViewModel() {

    private var repository = ApiRepository();
    var newsLiveData : LiveData<BankInfo>? = null;


    fun fetchNews() : LiveData<BankInfo>
    {
        val request = RequestParams2()
        request.putString("LookUpName","News")
        newsLiveData = repository.getBankInfoLookUp(request)
        return newsLiveData as LiveData<BankInfo>
    }




}
