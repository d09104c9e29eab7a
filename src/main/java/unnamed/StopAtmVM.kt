/*
 * Sends two card requests through a private ApiRepository and keeps each returned LiveData in a
 * private field that every call overwrites. fetchStopReasons asks the look-up for the
 * DebitCardStopReason list. stopCard combines the card number, the chosen reason, step 2 and the
 * eight session profile fields into one body.
 */
package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData

class StopAtmVM : BaseViewModel() {
    private val repository: ApiRepository = ApiRepository()
    private var cardTypes: LiveData<CardTypeModel>? = null
    private var stopCardResult: LiveData<BaseResponse>? = null

    fun fetchStopReasons(): LiveData<CardTypeModel> {
        val body = RequestParams2()
        body.addString("LookUpName", "DebitCardStopReason")
        cardTypes = repository.getCardTypeLookUp(body)
        // If the repository returns null, this cast to a non-null LiveData throws rather than
        // returning null.
        return cardTypes as LiveData<CardTypeModel>
    }

    /**
     * CardNo and Status go both at the top level and inside the nested Request, with StepNumber 2.
     */
    fun stopCard(cardNo: String, reason: String): LiveData<BaseResponse> {
        val body = RequestParams2()
        val CustProfile = RequestParams2()
        val Request = RequestParams2()

        Request.addString("CardNo",cardNo)
        Request.addString("Status",reason)

        // Every profile field needs a customer profile in the session; !! throws if there is none.
        CustProfile.addString("CustID",SessionHolder.getCustProfile()!!.custID)
        // CID, SrvID, RID and CustType go out as JSON numbers through addNumber; the other four
        // fields go out as strings.
        CustProfile.addNumber("CID",SessionHolder.getCustProfile()!!.cid)
        CustProfile.addString("CustMnemonic",SessionHolder.getCustProfile()!!.custMnemonic)
        CustProfile.addNumber("SrvID",SessionHolder.getCustProfile()!!.srvID)
        CustProfile.addNumber("RID",SessionHolder.getCustProfile()!!.rid)
        CustProfile.addNumber("CustType",SessionHolder.getCustProfile()!!.custType)
        CustProfile.addString("CustStatus",SessionHolder.getCustProfile()!!.custStatus)
        CustProfile.addString("RepID",SessionHolder.getCustProfile()!!.repID)

        body.addString("CardNo",cardNo)
        body.addString("Status",reason)
        // StepNumber is set only on the outer body, not inside Request.
        body.addNumber("StepNumber", 2)
        body.addObject("CustProfile",CustProfile)
        body.addObject("Request",Request)
        stopCardResult = repository.stopCard(body)
        return stopCardResult as LiveData<BaseResponse>
    }

}
