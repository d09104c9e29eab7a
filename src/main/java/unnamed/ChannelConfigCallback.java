/*
 * Handles the reply to the channel configuration request. When the HTTP call succeeds and the body
 * carries a complete result header, it posts the body to the LiveDataResult. Otherwise it logs,
 * notifies the current activity and shows a generic error dialog. The liveData holder is its only
 * state, and it is set at most once per reply.
 */
package unnamed;

import android.a2a.com.bso.R;
import android.a2a.com.bso.model.BaseResponse;
import android.a2a.com.bso.model.responses.Header;
import android.a2a.com.bso.model.responses.Result;
import android.a2a.com.bso.util.AppController;
import android.app.Activity;
import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ChannelConfigCallback implements Callback<BaseResponse> {

    /**
     * Raw-typed holder passed in from ApiRepository; only onResponse writes to it.
     */
    public final LiveDataResult liveData;

    public ChannelConfigCallback(LiveDataResult liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onFailure(Call<BaseResponse> call, Throwable t) {
        Log.d("Failure", t.getMessage() + " " + call);
        AppController.Companion.getInstance().notifyCurrentActivity();
        Activity activity = AppController.Companion.getInstance().getCurrentActivity();
        // Skips the dialog when no activity is current; the dialog helper needs one.
        if (activity == null) {
            return;
        }

        DialogHelper.create(activity).showErrorDialog(activity.getString(R.string.something_went_wrong));
    }

    @Override
    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
        if (response.isSuccessful()) {
            Boolean codeAccepted;
            // The labeled block walks body, ApiResponse, header and result. Any null leaves
            // codeAccepted null; reaching the result breaks out with the checker's verdict.
            readResultCode:
            {
                BaseResponse loggedBody = response.body();

                Log.d("Successful response", String.valueOf(loggedBody != null ? loggedBody.getApiResponse() : null));
                BaseResponse body = response.body();
                if (body != null) {
                    ApiResponse apiResponse = body.getApiResponse();
                    if (apiResponse != null) {
                        Header header = apiResponse.getHeader();
                        if (header != null) {
                            Result result = header.getResult();
                            if (result != null) {
                                int errorCode = result.getErrorCode();
                                ResultCodeChecker checker = ResultCodeChecker.getInstance();
                                codeAccepted = checker.isSuccess(errorCode);
                                break readResultCode;
                            }
                        }
                    }
                }

                codeAccepted = null;
            }

            // A successful reply missing any of those parts shows the error dialog and leaves liveData unset.
            if (codeAccepted == null) {
                // Routing through onFailure gives an incomplete reply the same log, notification
                // and dialog as a transport error.
                onFailure(call, new IllegalStateException("Incomplete response"));
                return;
            }

            codeAccepted.booleanValue();
            // Delivery does not depend on the checker's verdict. A complete reply with a rejected
            // error code is posted too, so observers must read the code themselves.
            this.liveData.setValue(response.body());
        } else {
            // HTTP errors show the dialog but leave liveData unset, so observers get no value for
            // this call.
            Log.d("UnSuccessful response", response.message());
            AppController.Companion.getInstance().notifyCurrentActivity();
            Activity activity = AppController.Companion.getInstance().getCurrentActivity();
            if (activity == null) {
                return;
            }

            DialogHelper.create(activity).showErrorDialog(activity.getString(R.string.something_went_wrong));
        }

    }
}
