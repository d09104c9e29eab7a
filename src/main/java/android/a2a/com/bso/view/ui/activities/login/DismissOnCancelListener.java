/*
 * A stateless cancel listener whose shared INSTANCE dismisses whichever dialog reports the cancel,
 * so one object can serve every dialog it is attached to.
 */
package android.a2a.com.bso.view.ui.activities.login;

import android.content.DialogInterface;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {
    public static final DismissOnCancelListener INSTANCE;

    @Override
    public final void onCancel(DialogInterface it) {
        it.dismiss();
    }

    static {
        DismissOnCancelListener listener = new DismissOnCancelListener();
        INSTANCE = listener;
    }
}
