/*
 * Builds the splash activity and checks the version text it shows. It then advances the main
 * looper's clock so the splash can move on, and checks that the login form appears with its title,
 * two visible input fields and a visible login button, printing what each screen shows to standard
 * output.
 */
package android.a2a.com.bso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.a2a.com.bso.view.ui.activities.preLogin.LoginDrawerActivity;
import android.a2a.com.bso.view.ui.activities.preLogin.SplashActivity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/** The start: the splash screen shows the version, then opens the login form. Prints what each shows. */
public class StartTest extends AppTest {

    @Test
    public void splashShowsVersionThenOpensLoginForm() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String version = ((TextView) splash.findViewById(R.id.version)).getText().toString();
        System.out.println("screen: SplashActivity shows \"" + version + "\"");
        assertEquals("V 1.0", version);

        // Four seconds of simulated time let the splash's delayed step run without any real
        // waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        LoginDrawerActivity login = next(splash, LoginDrawerActivity.class);
        // The login button may not be in the view tree right when the activity starts, so its
        // presence is polled.
        waitUntil(() -> login.findViewById(R.id.login_button) != null);

        String title = ((TextView) login.findViewById(R.id.toolbarTextView344)).getText().toString();
        TextInputLayout user = login.findViewById(R.id.textInputLayout);
        TextInputLayout password = login.findViewById(R.id.textInputLayout2);
        TextView button = login.findViewById(R.id.login_button);
        System.out.println("screen: LoginDrawerActivity \"" + title + "\": fields \"" + user.getHint()
                + "\", \"" + password.getHint() + "\", button \"" + button.getText() + "\"");
        assertEquals(login.getString(R.string.login), title);
        // isShown also requires every ancestor to be visible, so it checks more than the field's
        // own visibility.
        assertTrue(button.getVisibility() == View.VISIBLE && user.isShown() && password.isShown());
    }
}
