/*
 * Holds the views of one transfer row and fills them in two modes. The constructor looks up nine
 * views from the row layout once. bindTransfer fills the amount, date, both accounts and
 * recurrence, and hides the message. bindResult fills the same fields, then shows the result
 * message colored by its error code and hides the close icon. Each account type and description
 * text is built by passing a pair of strings to BilingualText.INSTANCE.format.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.Account;
import android.a2a.com.bso.model.responses.Beneficiary;
import android.a2a.com.bso.model.responses.Result;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public final class TransferViewHolder extends RecyclerView.ViewHolder {
    /**
     * Each view is found once in the constructor and reused on every bind.
     */
    public TextView dateView;
    public TextView fromAccNumView;
    public TextView fromAccTypeView;
    public TextView fromAmountView;
    public TextView messageView;
    public TextView recurringView;
    public ImageView closeIcon;
    public TextView toAccNumView;
    public TextView toAccTypeView;

    public TransferViewHolder(View itemView) {
        super(itemView);
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(itemView, "itemView");

        // Each lookup throws if the id is missing from the inflated layout, so the row layout must
        // contain all nine ids; a view of another class fails the cast.
        View view = itemView.findViewById(R.id.tv_from_acc_type);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_from_acc_type)");
        this.fromAccTypeView = (TextView) view;
        view = itemView.findViewById(R.id.tv_from_acc_num);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_from_acc_num)");
        this.fromAccNumView = (TextView) view;
        view = itemView.findViewById(R.id.tv_to_acc_type);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_to_acc_type)");
        this.toAccTypeView = (TextView) view;
        view = itemView.findViewById(R.id.tv_to_acc_num);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_to_acc_num)");
        this.toAccNumView = (TextView) view;
        view = itemView.findViewById(R.id.tv_from_amount);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_from_amount)");
        this.fromAmountView = (TextView) view;
        view = itemView.findViewById(R.id.tv_date);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_date)");
        this.dateView = (TextView) view;
        view = itemView.findViewById(R.id.tv_recurring_value);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_recurring_value)");
        this.recurringView = (TextView) view;
        view = itemView.findViewById(R.id.tv_msg);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.tv_msg)");
        this.messageView = (TextView) view;
        view = itemView.findViewById(R.id.iv_close_confirm);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.iv_close_confirm)");
        // Only bindResult changes the close icon, by hiding it.
        this.closeIcon = (ImageView) view;
    }

    /**
     * Fills the confirmation view of a transfer. All five arguments must be non-null, as must both
     * account type strings and both beneficiary descriptions. A null one throws after the amount
     * and date are already shown.
     */
    public final void bindTransfer(String amount, String date, Account fromAcc, Beneficiary toAcc, String recurring) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(amount, "amount");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(date, "date");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fromAcc, "fromAcc");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(toAcc, "toAcc");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(recurring, "recurring");
        // The amount and date are shown as given, with no formatting.
        this.fromAmountView.setText(amount);
        this.dateView.setText(date);
        String aAccountType = fromAcc.getAAccountType();
        if (aAccountType == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        String eAccountType = fromAcc.getEAccountType();
        if (eAccountType == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // Combines the two account type strings into the single displayed text.
        this.fromAccTypeView.setText(BilingualText.INSTANCE.format(aAccountType, eAccountType));
        this.fromAccNumView.setText(fromAcc.getAccountNumber());
        this.toAccNumView.setText(toAcc.getAccNo());
        String aDesc = toAcc.getADesc();
        if (aDesc == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        String eDesc = toAcc.getEDesc();
        if (eDesc == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // The beneficiary side uses its descriptions rather than account types.
        this.toAccTypeView.setText(BilingualText.INSTANCE.format(aDesc, eDesc));
        this.recurringView.setText(recurring);
        // Hides any result message that an earlier bindResult showed on this holder.
        this.messageView.setVisibility(View.GONE);
    }

    /**
     * Performs the same binding as bindTransfer, plus the outcome. result has no parameter check,
     * but it must be non-null with both descriptions set. Otherwise a NullPointerException is
     * thrown after the transfer fields are already filled. Changes to the shared fields belong in
     * both methods.
     */
    public final void bindResult(String amount, String date, Account fromAcc, Beneficiary toAcc, String recurring, Result result) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(amount, "amount");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(date, "date");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(fromAcc, "fromAcc");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(toAcc, "toAcc");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(recurring, "recurring");
        this.fromAmountView.setText(amount);
        this.dateView.setText(date);
        String aAccountType = fromAcc.getAAccountType();
        if (aAccountType == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        String eAccountType = fromAcc.getEAccountType();
        if (eAccountType == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        this.fromAccTypeView.setText(BilingualText.INSTANCE.format(aAccountType, eAccountType));
        this.fromAccNumView.setText(fromAcc.getAccountNumber());
        this.toAccNumView.setText(toAcc.getAccNo());
        String aDesc = toAcc.getADesc();
        if (aDesc == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        String eDesc = toAcc.getEDesc();
        if (eDesc == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        this.toAccTypeView.setText(BilingualText.INSTANCE.format(aDesc, eDesc));
        this.recurringView.setText(recurring);
        // A null result yields null here and so also throws.
        String resultADesc = result != null ? result.getADesc() : null;
        if (resultADesc == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        String resultEDesc = result != null ? result.getEDesc() : null;
        if (resultEDesc == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }
        // The message text combines both result descriptions the same way the account texts are
        // built.
        this.messageView.setText(BilingualText.INSTANCE.format(resultADesc, resultEDesc));
        // The close icon is hidden once the result is shown.
        this.closeIcon.setVisibility(View.GONE);
        this.messageView.setVisibility(View.VISIBLE);
        // The null checks above ensure result is non-null here. Error code 0 colors the message
        // green, and any other code, negative included, colors it red.
        if (result.getErrorCode() == 0) {
            TextView textView = this.messageView;
            View view = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            // Colors are resolved from the row's context so they follow its theme.
            textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.green));
        } else {
            TextView textView = this.messageView;
            View view = this.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            textView.setTextColor(ContextCompat.getColor(view.getContext(), R.color.red));
        }
    }
}
