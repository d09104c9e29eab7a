package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData

class ForgotViewModel : BaseViewModel() {
    private val repository = ApiRepository()

    /** First "ForgotPWD" step: the mobile number only; the reply asks for the OTP (-2). */
    fun forgotPassword(mobileNumber: String): LiveData<BaseResponse> {
        val params = RequestParams2()
        val custProfile = RequestParams2()
        custProfile.addProperty("MobileNumber", mobileNumber)
        params.add("CustProfile", custProfile)
        return repository.resetPassword(params)
    }
}
