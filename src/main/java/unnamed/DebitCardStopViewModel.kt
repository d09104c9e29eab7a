/*
 * Builds request maps for stopping a debit card and passes them to ApiRepository, returning the
 * results as LiveData. fetchDebitCardStopReason asks for the DebitCardStopReason lookup.
 * requestCardStatusChange sends the card number and status twice: at the top level and inside a
 * nested Request map, alongside a CustProfile map copied from the session profile. Each call
 * overwrites its LiveData field with the latest repository result.
 */
package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData

class DebitCardStopViewModel : BaseViewModel() {

    var repository = ApiRepository()

    var debitCardStopReasons: LiveData<CardTypeModel>? = null
    var cardStatusChange: LiveData<BaseResponse>? = null

    fun fetchDebitCardStopReason(): LiveData<CardTypeModel> {
        val params = RequestParams2()
        params.put("LookUpName", "DebitCardStopReason")
        debitCardStopReasons = repository.getCardTypeLookUp(params)
        return debitCardStopReasons as LiveData<CardTypeModel>
    }

    fun requestCardStatusChange(cardNo: String, reason: String): LiveData<BaseResponse> {
        val params = RequestParams2()
        val custProfile = RequestParams2()
        val request = RequestParams2()
        request.put("CardNo", cardNo)
        request.put("Status", reason)
        // All eight profile values are read from SessionHolder, and each !! throws
        // NullPointerException when no customer profile is held.
        custProfile.put("CustID", SessionHolder.getCustProfile()!!.custID)
        custProfile.put("CID", SessionHolder.getCustProfile()!!.cid)
        custProfile.put("CustMnemonic", SessionHolder.getCustProfile()!!.custMnemonic)
        custProfile.put("SrvID", SessionHolder.getCustProfile()!!.srvID)
        custProfile.put("RID", SessionHolder.getCustProfile()!!.rid)
        custProfile.put("CustType", SessionHolder.getCustProfile()!!.custType)
        custProfile.put("CustStatus", SessionHolder.getCustProfile()!!.custStatus)
        custProfile.put("RepID", SessionHolder.getCustProfile()!!.repID)
        params.put("CardNo", cardNo)
        params.put("Status", reason)
        // StepNumber is fixed at 1 for every request built here.
        params.put("StepNumber", 1)
        params.put("CustProfile", custProfile)
        params.put("Request", request)
        cardStatusChange = repository.stopSupplementaryCard(params)
        return cardStatusChange as LiveData<BaseResponse>
    }

}
