/*
 * Stateless cancel listener that dismisses the cancelled dialog; the statement fragment's date
 * picker shares its single instance.
 */
package android.a2a.com.bso.view.ui.fragments.login.requests;

import android.content.DialogInterface;

public final class DismissOnCancelListener implements DialogInterface.OnCancelListener {

    public static final DismissOnCancelListener instance = new DismissOnCancelListener();

    @Override
    public final void onCancel(DialogInterface dialog) {
        dialog.dismiss();
    }

}
