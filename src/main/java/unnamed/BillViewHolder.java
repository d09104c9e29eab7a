/*
 * Binds one bill row of a RecyclerView list to a RegBill. The constructor looks up the row's views
 * once and keeps them in fields, so each bind call only copies values into them without searching
 * the layout again. bind sets the check box and fills five text views from the bill. Three of the
 * views are also exposed through getters, so code outside the holder can reach the check box, the
 * add-bills layout and the option icon.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.R;
import android.a2a.com.bso.view.ui.fragments.login.billPayment.model.RegBill;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class BillViewHolder extends RecyclerView.ViewHolder {

    /**
     * Each view field is assigned once in the constructor and after that points at a view inside
     * itemView. The fields are public and not final, so other code can replace them.
     */
    public TextView nickNameView;

    public TextView serviceTypeView;

    public TextView billerNameView;

    public TextView billingNumberView;

    public ImageView optionAccountIcon;

    public TextView statesView;

    public AppCompatCheckBox allBillsCheckBox;

    public ConstraintLayout addBillsLayout;

    public final AppCompatCheckBox getAllBillsCheckBox() {
        return allBillsCheckBox;
    }

    public final ConstraintLayout getAddBillsLayout() {
        return addBillsLayout;
    }

    public final ImageView getOptionAccountIcon() {
        return optionAccountIcon;
    }


    /**
     * Must receive the inflated row layout, because every id below is looked up in it and cast to
     * a fixed view type.
     */
    public BillViewHolder(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        // Each lookup goes through Intrinsics.checkExpressionValueIsNotNull before its cast, so a layout lacking
        // any of these ids is caught when the holder is created. A view of another type throws
        // ClassCastException.
        View findViewById = itemView.findViewById(R.id.tv_nick_name);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.tv_nick_name)");
        nickNameView = (TextView) findViewById;
        View findViewById2 = itemView.findViewById(R.id.serviceType);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.serviceType)");
        serviceTypeView = (TextView) findViewById2;
        View findViewById3 = itemView.findViewById(R.id.billerName);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.billerName)");
        billerNameView = (TextView) findViewById3;
        View findViewById4 = itemView.findViewById(R.id.billingNumber);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "itemView.findViewById(R.id.billingNumber)");
        billingNumberView = (TextView) findViewById4;
        View findViewById5 = itemView.findViewById(R.id.option_account);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "itemView.findViewById(R.id.option_account)");
        optionAccountIcon = (ImageView) findViewById5;
        View findViewById6 = itemView.findViewById(R.id.cb_allBills);
        Intrinsics.checkExpressionValueIsNotNull(findViewById6, "itemView.findViewById(R.id.cb_allBills)");
        allBillsCheckBox = (AppCompatCheckBox) findViewById6;
        View findViewById7 = itemView.findViewById(R.id.ClAddBills);
        Intrinsics.checkExpressionValueIsNotNull(findViewById7, "itemView.findViewById(R.id.ClAddBills)");
        addBillsLayout = (ConstraintLayout) findViewById7;
        View findViewById8 = itemView.findViewById(R.id.states);
        Intrinsics.checkExpressionValueIsNotNull(findViewById8, "itemView.findViewById(R.id.states)");
        statesView = (TextView) findViewById8;
    }

    public final void bind(RegBill addBillResponse) {
        Intrinsics.checkParameterIsNotNull(addBillResponse, "addBillResponse");
        // The selected state comes from the bill on every bind. A recycled holder therefore does
        // not keep the tick from the row it showed before.
        this.allBillsCheckBox.setChecked(addBillResponse.isSelected());
        this.nickNameView.setText(addBillResponse.getNickName());
        this.serviceTypeView.setText(addBillResponse.getServiceType());
        // Both biller descriptions are passed to BilingualText.format, and its result is shown as
        // the biller name.
        this.billerNameView.setText(BilingualText.INSTANCE.format(addBillResponse.getBillerADesc(), addBillResponse.getBillerEDesc()));
        this.billingNumberView.setText(addBillResponse.getBillingNo());
        // The bill's billing status is shown in statesView.
        this.statesView.setText(addBillResponse.getBillingStatus());
    }
}
