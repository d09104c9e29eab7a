package unnamed;

import android.a2a.com.bso.util.AppController;

/**
 * Reads the ErrorCode of a reply header: 0 is success; any other code is an error the caller
 * handles (for example -2 asks for an OTP). Every reply passes through here (RequestHandler's
 * callbacks, ChannelConfigCallback), so code 16, an expired session, is handled here once: the
 * session-timeout dialog, whose button returns to the login screen. The screens then only close
 * their progress for 16.
 */
public final class ResultCodeChecker {
    private static final int SESSION_TIMEOUT = 16;
    private static final ResultCodeChecker instance = new ResultCodeChecker();

    public static ResultCodeChecker getInstance() {
        return instance;
    }

    public boolean isSuccess(int errorCode) {
        if (errorCode == SESSION_TIMEOUT) {
            DialogHelper.create(AppController.Companion.getInstance().getCurrentActivity()).showSessionTimeout();
        }
        return errorCode == 0;
    }
}
