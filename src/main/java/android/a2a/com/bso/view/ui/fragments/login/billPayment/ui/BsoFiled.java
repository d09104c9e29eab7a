package android.a2a.com.bso.view.ui.fragments.login.billPayment.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Base of the dynamic bill-input fields built from a service type's field schema: a vertical
 * layout to which subclasses add their label (textView) and input. getContent is the text shown
 * to the user and getValue is what is sent for the field.
 */
public abstract class BsoFiled extends LinearLayout {
    public final TextView textView;

    public BsoFiled(Context context) {
        super(context);
        this.textView = new TextView(context);
        setOrientation(LinearLayout.VERTICAL);
    }

    public abstract View getView();

    public abstract String getContent();

    public abstract String getValue();
}
