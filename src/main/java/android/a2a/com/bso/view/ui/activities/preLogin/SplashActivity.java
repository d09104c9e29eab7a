/*
 * Shows the splash layout with the app's version name, clears SecurePref whenever a token is
 * stored, and after four seconds replaces itself with LoginDrawerActivity in a fresh task. The
 * timer is held in a field so onDestroy can cancel it. Checked exceptions from the package lookup
 * leave onCreate through sneakyThrow.
 */
package android.a2a.com.bso.view.ui.activities.preLogin;

import android.a2a.com.bso.R;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import unnamed.SecurePref;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewIds;

public final class SplashActivity extends BaseActivity {
    public HashMap _$_findViewCache;
    /**
     * Non-null from onCreate until onDestroy cancels it.
     */
    private CountDownTimer splashTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash);
            TextView version = (TextView) _$_findCachedViewById(ViewIds.version);
            Intrinsics.checkExpressionValueIsNotNull(version, "version");
            StringBuilder sb = new StringBuilder();
            sb.append("V ");
            // getPackageInfo declares NameNotFoundException, which the catch below rethrows
            // unchanged. The label reads "V", a space, then versionName.
            sb.append(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            version.setText(sb.toString());
            SecurePref instance = SecurePref.getInstance(this);
            Intrinsics.checkExpressionValueIsNotNull(instance, "SecurePref.getInstance(this)");
            // Any non-empty stored token leads to clear() on SecurePref, so no token survives past
            // this screen.
            if (!Intrinsics.areEqual((Object) instance.getToken(), (Object) "")) {
                SecurePref.getInstance(this).clear();
            }
            // 4000 ms in total with 100 ms ticks. onTick does nothing, so only onFinish has an
            // effect.
            splashTimer = new CountDownTimer(4000L, 100L) {
                @Override
                public void onFinish() {
                    Intent intent = new Intent(SplashActivity.this, LoginDrawerActivity.class);
                    // NEW_TASK together with CLEAR_TASK removes this splash and any earlier
                    // activities of the task, so Back from the login screen does not return here.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    SplashActivity.this.startActivity(intent);
                    SplashActivity.this.finish();
                }

                @Override
                public void onTick(long millisUntilFinished) {}
            }.start();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops onFinish from starting LoginDrawerActivity after the user has left the
        // splash early.
        if (splashTimer != null) {
            splashTimer.cancel();
            splashTimer = null;
        }
        super.onDestroy();
    }

    // Rethrows a checked exception (such as NameNotFoundException) unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast performs no check and the original throwable propagates. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Looks up views through a lazily created id-to-View map, boxing the id with Integer.valueOf
     * for each get and put.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
