package android.a2a.com.bso.view.ui.activities.login;

import android.a2a.com.bso.R;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows only its static layout; no title, theme or listeners are set here.
 */
public final class SyriatelPostpaidActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_syriatel_post_paid);
    }
}
