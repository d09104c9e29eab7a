/*
 * Fills one RecyclerView row from an Account: the constructor finds the row's views once, bind
 * writes the account's values into them on each call, and the transfer amount field is exposed so
 * callers can read what the user typed.
 */
package unnamed;

import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.Account;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class AccountViewHolder3 extends RecyclerView.ViewHolder {
    public TextView accountNumber;
    public TextView availableBalance;
    public TextView nickname;
    public TextView accountType;
    public EditText transferAmount;

    public final EditText getTransferAmount() {
        return this.transferAmount;
    }

    public final void bind(Account account) {
        accountNumber.setText(account.getAccountNumber());
        // Balance and currency are joined with a space, so a balance of 250 with code USD shows as
        // "250 USD".
        availableBalance.setText(account.getAvailableBalance() + " " + account.getCurrencyISOCode());
        nickname.setText(account.getNickName());
        TextView typeView = this.accountType;
        String str = account.getEAccountType();
        // The type label is built only when both type strings are non-null; if either is null the
        // view gets null text, which clears whatever a recycled row showed before.
        String aType = str != null ? account.getAAccountType() : null;
        str = str != null && aType != null ? BilingualText.INSTANCE.format(aType, str) : null;
        typeView.setText(str);
    }

    public AccountViewHolder3(View itemView) {
        super(itemView);
        this.accountNumber = (TextView)itemView.findViewById(R.id.tv_account_number);
        this.availableBalance = (TextView)itemView.findViewById(R.id.tv_account_ava_bal);
        this.nickname = (TextView)itemView.findViewById(R.id.tv_acc_nick);
        this.accountType = (TextView)itemView.findViewById(R.id.tv_account_type);
        TextView lastTranValue = (TextView)itemView.findViewById(R.id.tv_last_tran_value);
        TextView lastTranDate = (TextView)itemView.findViewById(R.id.tv_last_tran_date_value);
        this.transferAmount = (EditText)itemView.findViewById(R.id.et_transfer_amount);
    }
}
