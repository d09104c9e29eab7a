/*
 * Builds the card-list request from the session profile and returns the repository's LiveData,
 * which each call creates anew.
 */
package unnamed

import androidx.lifecycle.LiveData

class CardListVM : BaseViewModel() {
    private val repository = ApiRepository()

    /** "CardList": every card of the session's customer. */
    fun fetchCardList(): LiveData<WRCardsList> {
        val params = RequestParams2()
        params.add("CustProfile", sessionProfile())
        return repository.getCardList(params)
    }
}
