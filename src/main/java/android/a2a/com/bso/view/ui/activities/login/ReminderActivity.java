package android.a2a.com.bso.view.ui.activities.login;

import android.a2a.com.bso.R;
import android.a2a.com.bso.helpers.App;
import android.a2a.com.bso.view.ui.base.BaseActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ViewIds;

public final class ReminderActivity extends BaseActivity {
    /**
     * Created on first use, this map goes from view id to view and is shared by the listeners
     * below through the outer activity.
     */
    public HashMap viewCache;

    // Looks up a view by id and caches it for later calls.
    @Override
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        View cached = (View) this.viewCache.get(Integer.valueOf(id));
        if (cached == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        } else {
            view = cached;
        }

        return view;
    }

    /**
     * The listeners react only to later changes, so the starting visibility and enabled state come
     * from the layout.
     */
    public final void setupToggleListeners() {
        ((ToggleButton) this.findCachedView(ViewIds.toggle_reminder)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean checked) {
                ConstraintLayout otherReminder;
                // When checked, the extra reminder block is shown; when unchecked it is set to
                // GONE so it takes no space.
                if (checked) {
                    otherReminder = (ConstraintLayout) ReminderActivity.this.findCachedView(ViewIds.cl_other_reminder);
                    Intrinsics.checkExpressionValueIsNotNull(otherReminder, "cl_other_reminder");
                    otherReminder.setVisibility(View.VISIBLE);
                } else {
                    otherReminder = (ConstraintLayout) ReminderActivity.this.findCachedView(ViewIds.cl_other_reminder);
                    Intrinsics.checkExpressionValueIsNotNull(otherReminder, "cl_other_reminder");
                    otherReminder.setVisibility(View.GONE);
                }

            }
        });
        // Keeps the second toggle opposite to this one; the number choice follows the second toggle.
        ((ToggleButton) this.findCachedView(ViewIds.toggle_reminder1)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton button, boolean checked) {
                ToggleButton otherToggle;
                // Example: checking toggle 1 sets checked to false, so toggle 2 is unchecked and
                // the number group becomes disabled and not clickable. Unchecking toggle 1
                // reverses all three.
                if (checked) {
                    otherToggle = (ToggleButton) ReminderActivity.this.findCachedView(ViewIds.toggle_reminder2);
                    Intrinsics.checkExpressionValueIsNotNull(otherToggle, "toggle_reminder2");
                    checked = false;
                } else {
                    otherToggle = (ToggleButton) ReminderActivity.this.findCachedView(ViewIds.toggle_reminder2);
                    Intrinsics.checkExpressionValueIsNotNull(otherToggle, "toggle_reminder2");
                    checked = true;
                }

                boolean enabled = checked;
                otherToggle.setChecked(enabled);
                RadioGroup numberRadio = (RadioGroup) ReminderActivity.this.findCachedView(ViewIds.number_radio);
                Intrinsics.checkExpressionValueIsNotNull(numberRadio, "number_radio");
                // Both flags follow the same value, so after any change the group's enabled and
                // clickable states are always equal.
                numberRadio.setEnabled(enabled);
                numberRadio = (RadioGroup) ReminderActivity.this.findCachedView(ViewIds.number_radio);
                Intrinsics.checkExpressionValueIsNotNull(numberRadio, "number_radio");
                numberRadio.setClickable(enabled);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_reminder);
        App.Companion.getInstance().setActivity(this);
        this.setTitleActivity(true, R.drawable.ic_done, "Reminder");
        this.setupToggleListeners();
    }


}
