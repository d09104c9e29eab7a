package unnamed;

import android.a2a.com.bso.model.BaseResponse;
import android.a2a.com.bso.view.ui.activities.login.HomeDrawerActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.LoginDrawerActivity;
import android.app.Activity;
import android.content.Intent;

import androidx.lifecycle.Observer;

/**
 * Handles the Logout reply for DialogHelper.showLogoutConfirm: closes the progress dialog, drops
 * the session when the server accepted the logout (code 0), and returns to the login screen.
 */
public final class LogoutObserver implements Observer<BaseResponse> {
    private final DialogHelper dialogHelper;

    public LogoutObserver(DialogHelper dialogHelper) {
        this.dialogHelper = dialogHelper;
    }

    @Override
    public void onChanged(BaseResponse response) {
        Activity activity = DialogHelper.getActivity(dialogHelper);
        ((HomeDrawerActivity) activity).dismissProgress();
        if (response == null) {
            return;
        }
        if (ResultCodeChecker.getInstance().isSuccess(response.getApiResponse().getHeader().getResult().getErrorCode())) {
            UtilityCacheData.instance = null;
            UtilityCacheData.userInfo = null;
        }
        activity.startActivity(new Intent(activity, LoginDrawerActivity.class));
        activity.finish();
    }
}
