/*
 * Fills one beneficiary row of a RecyclerView list: the constructor finds the row's four TextViews
 * once, and bind copies a Beneficiary's fields into them each time the row is reused.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.Beneficiary;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class BeneficiaryViewHolder extends RecyclerView.ViewHolder {

    // Views
    public TextView nickNameView;
    public TextView accountNumberView;
    public TextView lastTransactionValueView;
    public TextView lastTransactionDateView;

    /**
     * Rejects a null beneficiary. The nickname text comes from BilingualText.INSTANCE.format,
     * given getADesc and then getEDesc in that order.
     */
    public final void bind(Beneficiary beneficiary) {
        Intrinsics.checkParameterIsNotNull(beneficiary, "beneficiary");
        nickNameView.setText(BilingualText.INSTANCE.format(beneficiary.getADesc(), beneficiary.getEDesc()));
        accountNumberView.setText(beneficiary.getAccNo());
        // The value view shows getShortcut and the date view below shows getSeqNo, whatever their
        // ids suggest.
        lastTransactionValueView.setText(beneficiary.getShortcut());
        lastTransactionDateView.setText(beneficiary.getSeqNo());
    }

    public BeneficiaryViewHolder(View itemView) {
        super(itemView);

        // Each lookup is checked for null, so a row layout that lacks one of these ids fails here,
        // while the holder is created, and not later in bind.
        View nickName = itemView.findViewById(R.id.tv_nick_name);
        Intrinsics.checkExpressionValueIsNotNull(nickName, "itemView.findViewById(R.id.tv_nick_name)");
        nickNameView = (TextView) nickName;
        View accountNumber = itemView.findViewById(R.id.tv_acc_num);
        Intrinsics.checkExpressionValueIsNotNull(accountNumber, "itemView.findViewById(R.id.tv_acc_num)");
        accountNumberView = (TextView) accountNumber;
        View lastTransactionValue = itemView.findViewById(R.id.tv_last_tran_value);
        Intrinsics.checkExpressionValueIsNotNull(lastTransactionValue, "itemView.findViewById(R.id.tv_last_tran_value)");
        lastTransactionValueView = (TextView) lastTransactionValue;
        View lastTransactionDate = itemView.findViewById(R.id.tv_last_tran_date_value);
        Intrinsics.checkExpressionValueIsNotNull(lastTransactionDate, "itemView.findViewById(R.….tv_last_tran_date_value)");
        lastTransactionDateView = (TextView) lastTransactionDate;
    }
}
