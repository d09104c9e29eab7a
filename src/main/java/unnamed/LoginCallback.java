/*
 * Receives the login reply from ApiService. On success it copies the header's session ID into
 * UtilityCacheData and then posts the whole response to the shared LiveDataResult. The error path
 * shows a dialog, and a transport failure only notifies the current activity.
 */
package unnamed;

import android.a2a.com.bso.model.BaseResponse;
import android.a2a.com.bso.model.responses.Header;
import android.a2a.com.bso.util.AppController;

import retrofit2.Call;

public final class LoginCallback extends BaseCallback<BaseResponse> {

    public final LiveDataResult liveData;

    public LoginCallback(LiveDataResult liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onError(int error_code, String error) {
        DialogHelper.create((AppController.Companion.getInstance()).getCurrentActivity()).showErrorDialog("");
    }


    /**
     * Nothing is posted to liveData on transport failure, so observers of the login result get no
     * value.
     */
    @Override
    public void onFailure
            (Call<BaseResponse> call, Throwable t) {
        (AppController.Companion.getInstance()).notifyCurrentActivity();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSuccess(BaseResponse response) {
        UtilityCacheData cacheData = UtilityCacheData.getInstance();
        ApiResponse apiResponse = response.getApiResponse();
        Header header = apiResponse != null ? apiResponse.getHeader() : null;
        // A reply without an API response or header stores no session ID; the login screen
        // then reports it as a failed login.
        if (header != null) {
            cacheData.setSessionID(header.getSessionID());
        }
        this.liveData.setValue(response);
    }
}
