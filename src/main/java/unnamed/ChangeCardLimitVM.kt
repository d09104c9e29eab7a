/*
 * Builds request maps for debit card limit calls and passes them to ApiRepository, returning each
 * result as LiveData. getCardLimits asks for the DebitCardLimit lookup. changeCardLimit sends a
 * nested Request map (card, limit, type and customer ids) together with a CustProfile map. Each
 * call overwrites its stored LiveData field with the newest one.
 */
package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData

class ChangeCardLimitVM : BaseViewModel() {

    var repository = ApiRepository()

    var debitCardLimit: LiveData<CardLimitModel>? = null
    var cardLimitChange: LiveData<BaseResponse>? = null

    fun getCardLimits(): LiveData<CardLimitModel> {
        val params = RequestParams2()
        params.put("LookUpName", "DebitCardLimit")
        debitCardLimit = repository.getCardLimitLookUp(params)
        return debitCardLimit as LiveData<CardLimitModel>
    }
    fun changeCardLimit(cardNo: String, creditLimit: String, type: String): LiveData<BaseResponse> {
        val params = RequestParams2()
        val custProfile = RequestParams2()
        val request = RequestParams2()
        request.put("CardNo", cardNo)
        request.put("CreditLimit", creditLimit)
        // A customer profile must be held in SessionHolder before this is called, or each !!
        // throws NullPointerException.
        request.put("CID", SessionHolder.getCustProfile()!!.cid)
        request.put("CustID", SessionHolder.getCustProfile()!!.custID)
        request.put("RID", SessionHolder.getCustProfile()!!.rid)
        request.put("Type", type)
        custProfile.put("CID", SessionHolder.getCustProfile()!!.cid)
        custProfile.put("CustID", SessionHolder.getCustProfile()!!.custID)
        custProfile.put("RID", SessionHolder.getCustProfile()!!.rid)
        params.put("Request", request)
        params.put("CustProfile", custProfile)
        cardLimitChange = repository.getCardLimit(params)
        return cardLimitChange as LiveData<BaseResponse>
    }

}
