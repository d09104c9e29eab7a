/*
 * Lists transfers from one source account, one row per beneficiary, with the date, currency and
 * recurring text shared by all rows. transferType decides how a row is filled: "confirm" binds the
 * plain transfer, and "summary" binds either the plain transfer or, once transferMessages has
 * entries, the transfer together with its Result. Each row's close icon removes that row's
 * beneficiary and amount from the shared lists and redraws the list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.Account;
import android.a2a.com.bso.model.responses.AccountX;
import android.a2a.com.bso.model.responses.Beneficiary;
import android.a2a.com.bso.model.responses.Result;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows one row per entry in toAccounts. amounts, and transferMessages unless it is empty, are
 * read at the same position, so each must have at least as many entries.
 */
public final class ConfirmationAdapter extends RecyclerView.Adapter<TransferViewHolder> {
    public final ArrayList<String> amounts;
    public final String currencyCode;
    public final String date;
    public final Account fromAccount;
    public final String recurring;
    public final ArrayList<Beneficiary> toAccounts;
    public final ArrayList<AccountX> transferMessages;
    /**
     * Only "confirm" and "summary" bind row data; any other value leaves rows as inflated, though
     * the close icon is still wired.
     */
    public final String transferType;

    /**
     * Every argument must be non-null. The lists are kept as given, not copied, so removals made
     * by the close icon change the caller's lists too.
     */
    public ConfirmationAdapter(Account fromAcc, ArrayList<Beneficiary> toAcc, ArrayList<String> amount, String currencyISOCode, String date, String recurring, ArrayList<AccountX> transferMSG, String type) {
        Intrinsics.checkParameterIsNotNull(fromAcc, "fromAcc");
        Intrinsics.checkParameterIsNotNull(toAcc, "toAcc");
        Intrinsics.checkParameterIsNotNull(amount, "amount");
        Intrinsics.checkParameterIsNotNull(currencyISOCode, "currencyISOCode");
        Intrinsics.checkParameterIsNotNull(date, "date");
        Intrinsics.checkParameterIsNotNull(recurring, "recurring");
        Intrinsics.checkParameterIsNotNull(transferMSG, "transferMSG");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.fromAccount = fromAcc;
        this.toAccounts = toAcc;
        this.amounts = amount;
        this.currencyCode = currencyISOCode;
        this.date = date;
        this.recurring = recurring;
        this.transferMessages = transferMSG;
        this.transferType = type;
    }

    /**
     * Lets the anonymous click listener reach toAccounts; it returns the live list itself.
     */
    public static final ArrayList access$getToAccounts$p(ConfirmationAdapter adapter) {
        return adapter.toAccounts;
    }

    @Override
    public int getItemCount() {
        return this.toAccounts.size();
    }

    @Override
    public void onBindViewHolder(TransferViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        if (Intrinsics.areEqual((Object) this.transferType, (Object) "confirm")) {
            ArrayList<String> amountList = this.amounts;
            String currency = this.currencyCode;
            Beneficiary beneficiary = this.toAccounts.get(position);
            Intrinsics.checkExpressionValueIsNotNull(beneficiary, "toAcc[position]");
            // The amount text joins the amount at this position, a space and the currency code, so
            // "150" and "USD" give "150 USD".
            holder.bindTransfer(amountList.get(position) + ' ' + currency, this.date, this.fromAccount, beneficiary, this.recurring);
        }
        if (Intrinsics.areEqual((Object) this.transferType, (Object) "summary")) {
            // The choice is made for the whole list, not per row: either every row gets a Result
            // or none does.
            if (this.transferMessages.size() == 0) {
                ArrayList<String> amountList = this.amounts;
                String currency = this.currencyCode;
                String dateText = this.date;
                Account account = this.fromAccount;
                Beneficiary beneficiary = this.toAccounts.get(position);
                Intrinsics.checkExpressionValueIsNotNull(beneficiary, "toAcc[position]");
                String recurringText = this.recurring;
                // No server messages: the row shows the transfer without a result.
                holder.bindTransfer(amountList.get(position) + ' ' + currency, dateText, account, beneficiary, recurringText);
            } else {
                ArrayList<String> amountList = this.amounts;
                String currency = this.currencyCode;
                String dateText = this.date;
                Account account = this.fromAccount;
                Beneficiary beneficiary = this.toAccounts.get(position);
                Intrinsics.checkExpressionValueIsNotNull(beneficiary, "toAcc[position]");
                String recurringText = this.recurring;
                // A message without a Result stops the bind with a NullPointerException instead of
                // binding a partial row.
                Result result = this.transferMessages.get(position).getResult();
                if (result == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                holder.bindResult(amountList.get(position) + ' ' + currency, dateText, account, beneficiary, recurringText, result);
            }
        }
        // The listener is set again on every bind and replaces the one from the row's previous
        // use, so a click removes the position that this bind was given.
        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        ((ImageView) view.findViewById(ViewIds.iv_close_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ConfirmationAdapter.access$getToAccounts$p(ConfirmationAdapter.this).remove(position);
                ConfirmationAdapter.this.amounts.remove(position);
                // A full data-set change makes every visible row rebind, which gives each listener
                // its new position after the shift.
                ConfirmationAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    public TransferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_confirmation, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…firmation, parent, false)");
        return new TransferViewHolder(view);
    }
}
