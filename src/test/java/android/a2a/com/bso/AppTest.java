package android.a2a.com.bso;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import android.a2a.com.bso.view.ui.activities.login.HomeDrawerActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.LoginDrawerActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.OTPActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.SplashActivity;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import java.nio.channels.FileChannel;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import bankserver.BankServer;
import unnamed.UtilityCacheData;

/**
 * Base of the app's tests: each test starts the stand-in bank server (stubs/) on the port the
 * app's base_url names, with the state freshly seeded, and stops it afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Held while a test's server runs, so test runs of other checkouts on this machine wait for the port. */
    private FileChannel portLock;

    @Before
    public void startServer() throws Exception {
        portLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "bankserver-" + BankServer.DEFAULT_PORT + ".lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        portLock.lock();
        try {
            BankServer.start(BankServer.DEFAULT_PORT);
        } catch (Exception e) {
            portLock.close();
            throw e;
        }
        UtilityCacheData.instance = null;   // a fresh app: nothing cached (session, location) from an earlier test
        // the user has allowed location and camera, so no permission screen comes between the steps
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA);
    }

    @After
    public void stopServer() throws Exception {
        try {
            BankServer.stop();
        } finally {
            portLock.close();
        }
    }

    /** The start: the splash screen, then, when its timer ends, the login form. */
    protected static LoginDrawerActivity start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        LoginDrawerActivity login = next(splash, LoginDrawerActivity.class);
        waitUntil(() -> login.findViewById(R.id.login_button) != null);
        return login;
    }

    /** Types the user name and password into the login form and taps Login. */
    protected static void submitLogin(Activity login, String user, String password) {
        ((TextInputLayout) login.findViewById(R.id.textInputLayout)).getEditText().setText(user);
        ((TextInputLayout) login.findViewById(R.id.textInputLayout2)).getEditText().setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    /** Types the one-time PIN into the OTP screen and taps Verify. */
    protected static void submitOtp(Activity otp, String pin) {
        ((TextView) otp.findViewById(R.id.pinView)).setText(pin);
        otp.findViewById(R.id.verify_button).performClick();
    }

    /** Logs in from the start as the seed customer demo (login OTP 1234) and opens the home screen. */
    protected static HomeDrawerActivity loginAsDemo() {
        LoginDrawerActivity login = start();
        submitLogin(login, "demo", "demo123");
        OTPActivity otp = awaitNext(login, OTPActivity.class);
        submitOtp(otp, "1234");
        return awaitNext(otp, HomeDrawerActivity.class);
    }

    /** A finger's touch (down, up) through the activity's window at the view's centre. */
    protected static void tap(Activity activity, View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the dialog's positive button. */
    protected static void press(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The stand-in server's state of the seed customer demo. */
    protected static JsonObject demo() {
        try {
            java.lang.reflect.Field data = BankServer.class.getDeclaredField("data");
            data.setAccessible(true);
            return ((JsonObject) data.get(null)).getAsJsonArray("Customers").get(0).getAsJsonObject();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds: replies arrive on OkHttp's threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a message dialog (not the progress dialog, which is an AlertDialog too) and returns its message. */
    protected static String awaitDialogMessage() {
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /** The next activity the given one started, started itself. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextScreen(from, expected).get();
    }

    /** The same, as a screen the test can pause, resume or recreate. */
    protected static <T extends Activity> ActivityController<T> nextScreen(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Waits until the activity starts another one, then starts that one. */
    protected static <T extends Activity> T awaitNext(Activity from, Class<T> expected) {
        Intent[] seen = new Intent[1];
        waitUntil(() -> (seen[0] = shadowOf(from).peekNextStartedActivity()) != null);
        return next(from, expected);
    }
}
