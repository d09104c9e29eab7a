/*
 * Shows the app's modal alert dialogs over an Activity and drives logout. create stores a shared
 * static instance and a LogOutViewModel scoped to the given activity, which showLogoutConfirm
 * later uses, so create must run before a logout is confirmed. Each dialog is built from a fresh
 * AlertDialog.Builder and made non-cancelable, so it closes only through its buttons; their
 * handlers dismiss, finish the activity, or reset the session and return to login. Most methods
 * catch and log any exception instead of letting it reach the caller.
 */
package unnamed;

import android.a2a.com.bso.R;
import android.a2a.com.bso.view.ui.activities.login.HomeDrawerActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.LoginDrawerActivity;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

public class DialogHelper {
    /**
     * Both statics are replaced by each create call, so they belong to the activity of the most
     * recently created helper.
     */
    public static DialogHelper instance;
    public static LogOutViewModel viewModel;
    public Activity activity;
    public AlertDialog.Builder dialogBuilder;

    /**
     * A failure while making the builder is logged and swallowed, which leaves the helper with its
     * activity set but possibly no builder.
     */
    public DialogHelper(Activity activity) {
        try {
            this.activity = activity;
            dialogBuilder = new AlertDialog.Builder(activity);
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.INSTANCE.log(e.getLocalizedMessage());
        }
    }

    public static Activity getActivity(DialogHelper dialogHelper) {
        return dialogHelper.activity;
    }

    /**
     * The activity must be a FragmentActivity or the cast throws ClassCastException;
     * ViewModelProviders ties the returned LogOutViewModel to that activity's lifetime.
     */
    public static DialogHelper create(Activity activity) {
        instance = new DialogHelper(activity);
        viewModel = ViewModelProviders.of((FragmentActivity) activity).get(LogOutViewModel.class);
        return instance;
    }

    public void showErrorDialog(String msg) {

        try {

            // Replacing the builder on every call keeps the title, message and buttons of an
            // earlier dialog out of this one.
            dialogBuilder = new AlertDialog.Builder(activity, R.style.AlertDialog_Base);
            dialogBuilder.setTitle(activity.getString(R.string.alert));
            dialogBuilder.setMessage(msg);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton(activity.getResources().getString(R.string.done), (dialog, which) -> {
                //do nothing
            });
            final AlertDialog alert = dialogBuilder.create();
            alert.show();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.INSTANCE.log(e.getMessage());
        }
    }

    /**
     * Uses the activity passed in rather than the stored one, and Done finishes that activity.
     */
    public void showErrorAndFinish(String msg, Activity activity) {

        try {
            dialogBuilder = new AlertDialog.Builder(activity, R.style.AlertDialog_Base);
            dialogBuilder.setTitle(activity.getString(R.string.alert));
            dialogBuilder.setMessage(msg);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton(activity.getResources().getString(R.string.done), (dialog, which) -> {
                activity.finish();
            });
            final AlertDialog alert = dialogBuilder.create();
            alert.show();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.INSTANCE.log(e.getMessage());
        }
    }

    /**
     * Offers only a Cancel button, uses the default dialog theme, and has no exception handling,
     * unlike the error and success dialogs.
     */
    public void showCloseDialog(String msg, Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg)
                .setTitle(activity.getString(R.string.close))
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, (dialog, id) -> {
                    dialog.dismiss();
                });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    public void showLogoutConfirm() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(activity.getString(R.string.logout_confirmation))
                .setTitle(activity.getString(R.string.sign_out))
                .setCancelable(false)
                .setNegativeButton(R.string.cancel, (dialog, id) -> {
                    dialog.dismiss();
                }).setPositiveButton(R.string.confirm, (dialog, id) -> {
            dialog.dismiss();
            ((HomeDrawerActivity) activity).showProgress();
            // The stored activity must be a HomeDrawerActivity and a LifecycleOwner, and viewModel
            // must already be set by create; LiveData delivers the logout result to LogoutObserver
            // only while the activity is started and drops the observer when the activity is
            // destroyed.
            viewModel.logout().observe((LifecycleOwner) activity, new LogoutObserver(this));
        });
        final AlertDialog alert = builder.create();
        alert.show();
    }

    public void showSessionTimeout() {

        try {

            dialogBuilder = new AlertDialog.Builder(activity, R.style.AlertDialog_Base);
            dialogBuilder.setTitle(activity.getString(R.string.alert));
            dialogBuilder.setMessage(activity.getString(R.string.session_time_out));
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton(activity.getResources().getString(R.string.logout), (dialog, which) -> {
                Intent intent = new Intent(activity, LoginDrawerActivity.class);
                // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the login screen
                // cannot return to the expired session's screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
                // Drops the cached session data and the logged-in user.
                UtilityCacheData.instance = null;
                UtilityCacheData.userInfo = null;
            });
            final AlertDialog alert = dialogBuilder.create();
            alert.show();

        } catch (Exception e) {
            // Unlike the other handlers, failures here are only printed and not passed to
            // AppLogger.
            e.printStackTrace();
        }
    }

    public void showSuccessAndFinish(String msg, Activity activity) {

        try {
            dialogBuilder = new AlertDialog.Builder(activity, R.style.AlertDialog_Base);
            dialogBuilder.setTitle(activity.getString(R.string.success));
            dialogBuilder.setMessage(msg);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton(activity.getResources().getString(R.string.ok), (dialog, which) -> activity.finish());
            final AlertDialog alert = dialogBuilder.create();
            alert.show();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.INSTANCE.log(e.getMessage());
        }

    }

    /**
     * The OK button finishes the activity here too, so it behaves the same as
     * showSuccessAndFinish.
     */
    public void showSuccessAlert(String msg, Activity activity) {
        try {

            dialogBuilder = new AlertDialog.Builder(activity, R.style.AlertDialog_Base);
            dialogBuilder.setTitle(activity.getString(R.string.success));
            dialogBuilder.setMessage(msg);
            dialogBuilder.setCancelable(false);
            dialogBuilder.setPositiveButton(activity.getResources().getString(R.string.ok), (dialog, which) -> activity.finish());
            final AlertDialog alert = dialogBuilder.create();
            alert.show();

        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.INSTANCE.log(e.getMessage());
        }
    }
}
