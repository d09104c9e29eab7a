/*
 * Sends a "Logout" request carrying only the session's customer profile and returns the
 * repository's LiveData for the reply.
 */
package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData

class LogOutViewModel : BaseViewModel() {
    private val repository = ApiRepository()

    /** "Logout" for the session's customer. */
    fun logout(): LiveData<BaseResponse> {
        val params = RequestParams2()
        params.add("CustProfile", sessionProfile())
        return repository.logout(params)
    }
}
