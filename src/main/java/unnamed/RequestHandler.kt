/*
 * Posts a RequestParams2 body through the API service's postRequest and delivers the result
 * asynchronously into a LiveDataResult through a Retrofit callback. When no network is available
 * the call is not made; the LiveData gets null and an error dialog is shown. ModelCallback turns a
 * successful reply's data payload into an instance of the requested class with Gson, while
 * SimpleCallback hands the whole BaseResponse on. On HTTP failure, transport failure or, for
 * ModelCallback, an error result code, the progress indicator of the current BaseActivity is
 * dismissed, a dialog is shown and null is posted.
 */
package unnamed

import android.a2a.com.bso.R
import android.a2a.com.bso.model.BaseResponse
import android.a2a.com.bso.util.AppController
import android.a2a.com.bso.view.ui.base.BaseActivity
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RequestHandler {

    fun <T> fetchModel(jsonObject: RequestParams2, data : LiveDataResult<T?>, modelClass: Class<T>) {
        val activity = AppController.getInstance().currentActivity
        // Needs a current activity; the !! throws when none is registered.
        if (BilingualText.isNetworkAvailable(activity!!)) {
            val apiService = ServiceLocator.getApiService()
            val bankAPIService = apiService.postRequest(jsonObject)
            bankAPIService.enqueue(ModelCallback(data, modelClass))
        } else {
            // Posting null gives observers a value even though no request was sent.
            data.setValue(null)
            AppController.getInstance().notifyCurrentActivity()
            DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(
                AppController.getInstance().currentActivity!!.getString(R.string.check_internet)
            )
        }
    }

    fun fetchResponse(jsonObject: RequestParams2, data: LiveDataResult<BaseResponse>) {
        val activity = AppController.getInstance().currentActivity
        if (BilingualText.isNetworkAvailable(activity!!)) {
            val apiService = ServiceLocator.getApiService()
            val bankAPIService = apiService.postRequest(jsonObject)
            bankAPIService.enqueue(SimpleCallback(data))
        } else {
            data.setValue(null)
            AppController.getInstance().notifyCurrentActivity()
            DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(
                AppController.getInstance().currentActivity!!.getString(R.string.check_internet)
            )
        }
    }

    class ModelCallback<T>(private val data: LiveDataResult<T?>, private val modelClass: Class<T>) : Callback<BaseResponse> {
        override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
            if (response.isSuccessful) {
                // b is null when the body, header or result is missing, and otherwise true or
                // false depending on whether ResultCodeChecker accepts the error code.
                val b = response.body()?.response?.header?.result?.let {
                    ResultCodeChecker.getInstance().isSuccess(
                        it.errorCode
                    )
                }
                if (b == null) {
                    // A reply without a result header is handled like a transport failure: generic
                    // dialog and null value.
                    onFailure(call, NullPointerException())
                } else if (b) {
                    // Only a successful result code leads to parsing; the data payload is decoded
                    // by Gson into modelClass.
                    data.value = Gson().fromJson(response.body()?.response!!.data, modelClass)
                } else {
                    // The current activity must be a BaseActivity, or the cast below throws.
                    val activity = AppController.getInstance().currentActivity
                    (activity as BaseActivity).dismissProgress()
                    // The server's own message is shown, built by BilingualText.format from aDesc
                    // and eDesc; both must be present, as the !! throw otherwise.
                    DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(
                        BilingualText.format(
                            response.body()?.response?.header?.result?.aDesc!!,
                            response.body()?.response?.header?.result?.eDesc!!
                        )
                    )

                    data.value = null
                }
            } else {
                data.value = null
                val activity = AppController.getInstance().currentActivity
                (activity as BaseActivity).dismissProgress()
                DialogHelper.create(AppController.getInstance().currentActivity)
                    .showErrorDialog(AppController.getInstance().currentActivity!!.getString(R.string.something_went_wrong))
            }
        }

        /**
         * Also reached directly from onResponse when the result header is missing.
         */
        override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
            val activity = AppController.getInstance().currentActivity
            (activity as BaseActivity).dismissProgress()
            DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(
                AppController.getInstance().currentActivity!!.getString(R.string.something_went_wrong)
            )

            data.value = null
        }
    }

    class SimpleCallback(private val data: LiveDataResult<BaseResponse>) :
        Callback<BaseResponse> {
        override fun onFailure(call: Call<BaseResponse>, t: Throwable) {
            val activity = AppController.getInstance().currentActivity
            (activity as BaseActivity).dismissProgress()
            DialogHelper.create(AppController.getInstance().currentActivity).showErrorDialog(
                AppController.getInstance().currentActivity!!.getString(R.string.something_went_wrong)
            )
            data.setValue(null)
        }

        override fun onResponse(call: Call<BaseResponse>, response: Response<BaseResponse>) {
            if (response.isSuccessful) {
                val b = response.body()?.response?.header?.result?.let {
                    ResultCodeChecker.getInstance().isSuccess(
                        it.errorCode
                    )
                }
                // The body is passed on whatever its result code, so observers of fetchResponse
                // must check the header themselves.
                data.value = response.body()
            } else {
                data.setValue(null)
                val activity = AppController.getInstance().currentActivity
                (activity as BaseActivity).dismissProgress()
                DialogHelper.create(AppController.getInstance().currentActivity)
                    .showErrorDialog(AppController.getInstance().currentActivity!!.getString(R.string.something_went_wrong))
            }
        }
    }

}
