package unnamed

import android.a2a.com.bso.model.BaseResponse
import androidx.lifecycle.LiveData

class AppVersionViewModel : BaseViewModel() {
    private val repository = ApiRepository()

    /** Each read sends a new "ChannelConfiguration" request with the app version. */
    val appVersion: LiveData<BaseResponse>
        get() = repository.getChannelConfiguration()
}
