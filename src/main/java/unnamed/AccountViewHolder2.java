/*
 * Holds one account row's views, looked up once when the holder is created, and fills them from an
 * Account in bindAccount. The holder only writes text; the row container stays reachable through
 * getCardView.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.Account;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AccountViewHolder2 extends RecyclerView.ViewHolder {
    public TextView accountNameView;
    public TextView accountNumberView;
    public TextView balanceView;
    public LinearLayout cardView;

    public AccountViewHolder2(View itemView) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        // Each lookup is checked before the cast, so a layout missing one of these ids fails here
        // with an exception instead of later during binding.
        View viewFindViewById = itemView.findViewById(R.id.account_name);
        Intrinsics.checkExpressionValueIsNotNull(viewFindViewById, "itemView.findViewById(R.id.account_name)");
        this.accountNameView = (TextView) viewFindViewById;
        View viewFindViewById2 = itemView.findViewById(R.id.account_number);
        Intrinsics.checkExpressionValueIsNotNull(viewFindViewById2, "itemView.findViewById(R.id.account_number)");
        this.accountNumberView = (TextView) viewFindViewById2;
        View viewFindViewById3 = itemView.findViewById(R.id.available_balance);
        Intrinsics.checkExpressionValueIsNotNull(viewFindViewById3, "itemView.findViewById(R.id.available_balance)");
        this.balanceView = (TextView) viewFindViewById3;
        View viewFindViewById4 = itemView.findViewById(R.id.cardd_bggg);
        Intrinsics.checkExpressionValueIsNotNull(viewFindViewById4, "itemView.findViewById(R.id.cardd_bggg)");
        this.cardView = (LinearLayout) viewFindViewById4;
    }

    public final LinearLayout getCardView() {
        return this.cardView;
    }

    /**
     * All three texts are overwritten on every call, so a rebound holder shows nothing from its
     * previous account.
     */
    public final void bindAccount(Account accounts) {
        Intrinsics.checkParameterIsNotNull(accounts, "accounts");
        this.accountNumberView.setText(accounts.getAccountNumber());
        this.accountNameView.setText(accounts.getNickName());
        // Balance and currency code are joined with one space, e.g. balance 1250.50 and code USD
        // give "1250.50 USD".
        this.balanceView.setText(accounts.getAvailableBalance() + " " + accounts.getCurrencyISOCode());
    }
}
