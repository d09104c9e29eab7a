/*
 * Requests ATM card work. loadCardTypes fetches card types and limits through one lookup.
 * requestCardLimit sends the chosen type, holder name, limit and number along with the session's
 * customer profile, nested under Request and CustProfile. Each method replaces the LiveData in its
 * field and returns it.
 */
package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData

class RequestAtmVM : BaseViewModel() {

    private var repository = ApiRepository()

    var requestData: LiveData<BaseResponse>? = null
    var cardTypesData: LiveData<CardTypeModel>? = null


    fun loadCardTypes(): LiveData<CardTypeModel> {
        val params = RequestParams2()
        // Two lookup names are sent comma-joined in one value, so both are asked for in a single
        // call.
        params.add("LookUpName", "AtmCardType,DebitCardLimit")
        cardTypesData = repository.getCardTypeLookUp(params)
        return cardTypesData as LiveData<CardTypeModel>
    }


    fun requestCardLimit(cardType:String,holderName:String,dailyLimiy:String,cardNumber:String): LiveData<BaseResponse> {
        val requestJson = RequestParams2()
        val custProfileParams = RequestParams2()
        val requestParams = RequestParams2()

        requestParams.add("CardName", holderName)
        requestParams.add("DailyLimit", dailyLimiy)
        requestParams.add("CardType",cardType)
        // The cardNumber argument is sent under the Account key.
        requestParams.add("Account", cardNumber)
        // Each !! throws when SessionHolder holds no customer profile.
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

        requestData = repository.requestAtmCard(requestJson)
        return requestData as LiveData<BaseResponse>
    }
}
