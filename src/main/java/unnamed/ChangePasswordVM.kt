package unnamed

import androidx.lifecycle.LiveData
import android.a2a.com.bso.model.BaseResponse

class ChangePasswordVM : BaseViewModel() {
    public var lastResponse: LiveData<BaseResponse>? = null
    val repository = BankRepository()


    /**
     * Builds the CustProfile request from the cached customer fields plus the given password. Each
     * call replaces lastResponse.
     */
    fun fetchProfileFromCache(password: String): LiveData<BaseResponse> {

        val request = RequestParams2()
        val profile = RequestParams2()
        profile.putString("CustID",UtilityCacheData.getInstance().custidf.stringValue())
        profile.putNumber("CID",UtilityCacheData.getInstance().cidf.numberValue())
        profile.putNumber("RID",UtilityCacheData.getInstance().ridf.numberValue())
        profile.putString("Password",password)
        request.putObject("CustProfile", profile)
        val data = repository.changePassword(request)
        lastResponse = data
        // lastResponse always holds the LiveData from the most recent fetch, whichever variant
        // made it.
        return lastResponse as LiveData<BaseResponse>
    }

    /**
     * Requires a current session profile. Each !! throws NullPointerException when
     * currentProfile() returns null.
     */
    fun fetchProfileFromSession(password: String): LiveData<BaseResponse> {

        val request = RequestParams2()
        val profile = RequestParams2()
        profile.putString("Password",password)
        profile.putString("CustID",UtilityCacheData.session.currentProfile()!!.getCustId())
        profile.putNumber("CID",UtilityCacheData.session.currentProfile()!!.getCid())
        profile.putString("CustMnemonic",UtilityCacheData.session.currentProfile()!!.getCustMnemonic())
        profile.putNumber("SrvID",UtilityCacheData.session.currentProfile()!!.getSrvId())
        profile.putNumber("RID",UtilityCacheData.session.currentProfile()!!.getRid())
        profile.putNumber("CustType",UtilityCacheData.session.currentProfile()!!.getCustType())
        profile.putString("CustStatus",UtilityCacheData.session.currentProfile()!!.getCustStatus())
        profile.putString("RepID",UtilityCacheData.session.currentProfile()!!.getRepId())
        request.putObject("CustProfile", profile)
        val data = repository.changePassword(request)
        lastResponse = data
        return lastResponse as LiveData<BaseResponse>
    }
}
