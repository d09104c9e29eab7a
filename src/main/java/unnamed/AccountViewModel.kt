/*
 * Builds JSON request bodies for account calls and passes each to a shared ApiRepository,
 * returning the LiveData it gives back. Every method follows one path: create a RequestParams2,
 * fill it with cached or caller-supplied fields, call one repository method, store the LiveData in
 * result and return it. Because result is overwritten on every call, it only holds the stream of
 * the most recent request.
 */
package unnamed

import androidx.lifecycle.LiveData
import android.a2a.com.bso.model.BaseResponse
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

class AccountViewModel : BaseViewModel() {

    /**
     * Stays null until the first request; afterwards it always points at the latest one.
     */
    var result: LiveData<BaseResponse>? = null
    var repository: ApiRepository = ApiRepository()

    init {
        // instance is created and discarded
        Gson()
    }

    fun fetchStatements(jsonObject: JsonObject): LiveData<BaseResponse> {
        val requestParams = RequestParams2()
        // Accounts, CustProfile and the four string fields below are copied from the cached
        // jsonExReq.
        requestParams.add("Accounts", UtilityCacheData.getInstance().jsonExReq["Accounts"])
        requestParams.add("CustProfile", UtilityCacheData.getInstance().jsonExReq["CustProfile"])
        requestParams.add("Authenticate", jsonObject as JsonElement?)
        // StepNumber is fixed at 1, unlike the copied fields.
        requestParams.addProperty("StepNumber", 1)
        requestParams.addProperty("Count", UtilityCacheData.getInstance().jsonExReq["Count"].asString)
        requestParams.addProperty("Period", UtilityCacheData.getInstance().jsonExReq["Period"].asString)
        requestParams.addProperty("StartDate", UtilityCacheData.getInstance().jsonExReq["StartDate"].asString)
        requestParams.addProperty("Purpose", UtilityCacheData.getInstance().jsonExReq["Purpose"].asString)

        result = repository.externalFundTransfer(null, requestParams)
        return result as LiveData<BaseResponse>
    }

    fun fetchProfile(jsonObject: JsonObject): LiveData<BaseResponse> {
        val requestParams = RequestParams2()
        // The customer fields cached from the forgot-password reply.
        val custProfile = JsonObject()
        custProfile.add("CustID", UtilityCacheData.getInstance().custId)
        custProfile.add("CID", UtilityCacheData.getInstance().cid)
        custProfile.add("RID", UtilityCacheData.getInstance().rid)
        requestParams.add("CustProfile", custProfile)
        requestParams.add("Authenticate", jsonObject as JsonElement?)

        result = repository.resetPassword(requestParams)
        return result as LiveData<BaseResponse>
    }

    /**
     * get must be a JSON object with string CustMnemonic and PWD members; only those two are
     * copied into the new CustProfile.
     */
    fun loginWithProfile(jsonObject: JsonObject, isFingerPrint: Boolean, get: JsonElement): LiveData<BaseResponse> {
        val requestParams = RequestParams2()
        val custProfile = JsonObject()
        custProfile.addProperty("CustMnemonic", get.asJsonObject["CustMnemonic"].asString)
        custProfile.addProperty("PWD", get.asJsonObject["PWD"].asString)
        requestParams.add("CustProfile", custProfile as JsonElement?)
        requestParams.add("Authenticate", jsonObject as JsonElement?)

        // isFingerPrint is forwarded as given, whereas login() uses it to choose the repository
        // call.
        result = repository.login(requestParams, isFingerPrint)
        return result as LiveData<BaseResponse>
    }

    fun login(username: String, password: String, isFingerPrint: Boolean, jsonObject: JsonObject, customerProfile: UserInfo.CustomerProfile?): LiveData<BaseResponse> {
        val requestParams = RequestParams2()
        val custProfile = JsonObject()
        // With a null customerProfile, Gson stores MobileNumber as JsonNull.
        custProfile.addProperty("MobileNumber", customerProfile?.getMobileNumber())
        custProfile.addProperty("CustMnemonic",username)
        custProfile.addProperty("PWD", password)
        requestParams.add("CustProfile", custProfile as JsonElement?)
        requestParams.add("Authenticate", jsonObject  as JsonElement?)

        // When isFingerPrint is false, the request goes through resetPassword; when it is true, it
        // goes through login with false as its flag.
        result =if (!isFingerPrint) repository.resetPassword(requestParams) else repository.login(requestParams, false)
        return result as LiveData<BaseResponse>
    }

    fun fetchData(jsonObject: JsonObject): LiveData<BaseResponse> {
        // The caller's object becomes the whole request, with no CustProfile or Authenticate
        // added.
        result = repository.postRequest(RequestParams2(jsonObject))
        return result as LiveData<BaseResponse>
    }
}
