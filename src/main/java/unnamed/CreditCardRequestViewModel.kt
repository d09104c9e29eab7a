/*
 * Builds card-related requests for the repository and exposes each reply as LiveData.
 * loadCardTypes sends a single lookup name. submitCreditCardRequest nests the card details under
 * Request and the session's customer profile fields under CustProfile in one payload. Both methods
 * store their LiveData in a field, replacing any earlier one, and return it.
 */
package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData

class CreditCardRequestViewModel : BaseViewModel() {

    private var repository = ApiRepository()

    var requestData: LiveData<BaseResponse>? = null
    var cardTypesData: LiveData<CardTypeModel>? = null


    fun loadCardTypes(): LiveData<CardTypeModel> {
        val params = RequestParams2()
        // Only the DebitCardLimit lookup is requested here, unlike the combined lookup in
        // RequestAtmVM.
        params.add("LookUpName", "DebitCardLimit")
        cardTypesData = repository.getCardTypeLookUp(params)
        return cardTypesData as LiveData<CardTypeModel>
    }


    fun submitCreditCardRequest(holderName:String,dailyLimiy:String, accNo:String): LiveData<BaseResponse> {
        val requestJson = RequestParams2()
        val custProfileParams = RequestParams2()
        val requestParams = RequestParams2()

        // Cardtype and Besttime are fixed values; only the daily limit, account number and holder
        // name come from the caller.
        requestParams.add("Cardtype", "Credit Card")
        // Every !! here throws NullPointerException when SessionHolder has no customer profile, so
        // this must run only after a profile is stored.
        requestParams.add("ContactNumber", SessionHolder.getCustProfile()!!.getMobileNumber())

        requestParams.add("Besttime", "Anytime")
        requestParams.add("DailyLimit", dailyLimiy)
        requestParams.add("AccNumber",accNo)
        requestParams.add("CardName",holderName)
        custProfileParams.add("CustID", SessionHolder.getCustProfile()!!.getCustID())
        custProfileParams.add("CID", SessionHolder.getCustProfile()!!.getCID())
        custProfileParams.add("CustMnemonic", SessionHolder.getCustProfile()!!.getCustMnemonic())
        custProfileParams.add("SrvID", SessionHolder.getCustProfile()!!.getSrvID())
        custProfileParams.add("RID", SessionHolder.getCustProfile()!!.getRID())
        custProfileParams.add("CustType", SessionHolder.getCustProfile()!!.getCustType())
        custProfileParams.add("CustStatus", SessionHolder.getCustProfile()!!.getCustStatus())
        custProfileParams.add("RepID", SessionHolder.getCustProfile()!!.getRepID())
        requestJson.add("Request", requestParams)
        requestJson.add("CustProfile", custProfileParams)

        requestData = repository.requestCard(requestJson)
        return requestData as LiveData<BaseResponse>
    }
}
