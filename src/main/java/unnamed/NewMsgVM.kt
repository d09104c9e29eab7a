/*
 * Builds request parameter maps for a mail screen, passes them to ApiRepository and returns each
 * result as LiveData. getCategories requests two lookup lists in one call, while sendMessage nests
 * subject and text alongside fields read from the session's customer profile.
 */
package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class NewMsgVM : BaseViewModel() {

    var repository: ApiRepository = ApiRepository()
    /**
     * Each call replaces these with new LiveData, so observers of an earlier instance do not see
     * later results.
     */
    var sendResult: LiveData<BaseResponse>? = null
    var mailCategories: LiveData<OptionsResponse>? = null

    fun getCategories(): LiveData<OptionsResponse>{
        var reqParams = RequestParams2()
        reqParams.put("LookUpName","eMailCategory,Branch")
        mailCategories =  repository.getAccountLookUp(reqParams)
        return mailCategories as MutableLiveData<OptionsResponse>
    }
    fun sendMessage(sub: String, txt:String): LiveData<BaseResponse> {
        var reqParams = RequestParams2()
        var custProfile = RequestParams2()
        var emailFields = RequestParams2()
        emailFields.put("Subject",sub)
        emailFields.put("Text",txt)
        // Each !! throws if SessionHolder currently holds no customer profile.
        custProfile.put("Email", SessionHolder.getCustProfile()!!.getEMail())
        custProfile.put("CustID",SessionHolder.getCustProfile()!!.getCustID())
        custProfile.put("CID",SessionHolder.getCustProfile()!!.getCID())
        custProfile.put("CustMnemonic",SessionHolder.getCustProfile()!!.getCustMnemonic())
        custProfile.put("SrvID",SessionHolder.getCustProfile()!!.getSrvID())
        custProfile.put("RID",SessionHolder.getCustProfile()!!.getRID())
        custProfile.put("CustType",SessionHolder.getCustProfile()!!.getCustType())
        custProfile.put("CustStatus",SessionHolder.getCustProfile()!!.getCustStatus())
        custProfile.put("RepID",SessionHolder.getCustProfile()!!.getRepID())
        // Only sendMessage sets a step number.
        reqParams.put("StepNumber",2)
        reqParams.put("CustProfile",custProfile)
        reqParams.put("Email",emailFields)
        sendResult =  repository.requestMailItems(reqParams)
        return sendResult!!
    }
}
