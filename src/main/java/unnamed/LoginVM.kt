package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData

class LoginVM : BaseViewModel() {
    private val repository = ApiRepository()

    /**
     * Sends "Login" with CustProfile{CustMnemonic, PWD}. saveToCache keeps the built request in
     * UtilityCacheData, where the OTP step reads the credentials back.
     */
    fun login(username: String, password: String, saveToCache: Boolean): LiveData<BaseResponse> {
        val params = RequestParams2()
        val custProfile = RequestParams2()
        custProfile.addProperty("CustMnemonic", username)
        custProfile.addProperty("PWD", password)
        params.add("CustProfile", custProfile)
        return repository.login(params, saveToCache)
    }
}
