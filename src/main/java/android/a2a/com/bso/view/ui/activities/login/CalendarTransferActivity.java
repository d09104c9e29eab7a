/*
 * Inflates the calendar transfer layout and registers with the App singleton; extending
 * AppCompatActivity directly, it has no BaseActivity helpers.
 */
package android.a2a.com.bso.view.ui.activities.login;

import android.a2a.com.bso.R;
import android.a2a.com.bso.helpers.App;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class CalendarTransferActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_calendar_transfer);
        App.Companion.getInstance().setActivity(this);
    }
}
