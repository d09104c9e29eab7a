/*
 * Builds a change-password request that puts the new password and customer identifiers inside a
 * nested "CustProfile" object, then passes it to ApiRepository.changePassword. Both methods send
 * the same request shape; they differ only in where the identifiers come from, either the cached
 * UtilityCacheData fields or the SessionHolder customer profile. Each call overwrites lastResponse
 * with the new LiveData.
 */
package unnamed

import androidx.lifecycle.LiveData
import android.a2a.com.bso.model.BaseResponse

class ChangePasswordVM : BaseViewModel() {
    public var lastResponse: LiveData<BaseResponse>? = null
    val repository = ApiRepository()


    fun fetchProfileFromCache(password: String): LiveData<BaseResponse> {

        val request = RequestParams2()
        val profile = RequestParams2()
        // Cached values are converted with asString and asNumber, and only CustID, CID and RID are
        // sent, fewer fields than the session-based method sends.
        profile.putString("CustID",UtilityCacheData.getInstance().custId.asString)
        profile.putNumber("CID",UtilityCacheData.getInstance().cid.asNumber)
        profile.putNumber("RID",UtilityCacheData.getInstance().rid.asNumber)
        profile.putString("Password",password)
        request.putObject("CustProfile", profile)
        val data = repository.changePassword(request)
        lastResponse = data
        return lastResponse as LiveData<BaseResponse>
    }

    fun fetchProfileFromSession(password: String): LiveData<BaseResponse> {

        val request = RequestParams2()
        val profile = RequestParams2()
        profile.putString("Password",password)
        // SessionHolder.getCustProfile() must be non-null here, or the !! throws
        // NullPointerException before any request is sent.
        profile.putString("CustID",SessionHolder.getCustProfile()!!.getCustID())
        profile.putNumber("CID",SessionHolder.getCustProfile()!!.getCID())
        profile.putString("CustMnemonic",SessionHolder.getCustProfile()!!.getCustMnemonic())
        profile.putNumber("SrvID",SessionHolder.getCustProfile()!!.getSrvID())
        profile.putNumber("RID",SessionHolder.getCustProfile()!!.getRID())
        profile.putNumber("CustType",SessionHolder.getCustProfile()!!.getCustType())
        profile.putString("CustStatus",SessionHolder.getCustProfile()!!.getCustStatus())
        profile.putString("RepID",SessionHolder.getCustProfile()!!.getRepID())
        request.putObject("CustProfile", profile)
        val data = repository.changePassword(request)
        lastResponse = data
        return lastResponse as LiveData<BaseResponse>
    }
}
