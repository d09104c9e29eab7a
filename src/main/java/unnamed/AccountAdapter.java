/*
 * Shows Account objects in a RecyclerView, one item_image card per account, with the card
 * background picked from the theme stored in SecurePref. The constructor creates the backing
 * ArrayList; setAccounts refills it in place and clear empties it, each followed by
 * notifyDataSetChanged. Binding a row also stores that row's account in selectedAccount.
 * getSelectedItem instead reads the account at selectedPosition, which callers set separately.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.Account;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class AccountAdapter extends RecyclerView.Adapter<AccountViewHolder2> {
    public ArrayList<Account> accounts;

    /**
     * Index read by getSelectedItem; it starts at 0 and is never checked against the list size
     * when set.
     */
    public int selectedPosition;
    /**
     * Overwritten by every onBindViewHolder with the account just bound, so it follows the last
     * bound row rather than a user choice.
     */
    public Account selectedAccount;

    /**
     * Refreshed from SecurePref.getInstance on every bind.
     */
    public SecurePref securePref;

    public final void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public final void setSelectedAccount(Account account) {
        // A null account is rejected by the Kotlin intrinsic throwing.
        Intrinsics.checkParameterIsNotNull(account, "account");
        this.selectedAccount = account;
    }


    public AccountAdapter() {
        this.accounts = new ArrayList<>();

    }

    @Override
    public int getItemCount() {
        // Both branches yield the list size; a null list throws through throwNpe.
        ArrayList<Account> list = this.accounts;
        if(list != null && list.size()==0) {
            return 0;
        }
        list = this.accounts;
        if(list == null) {
            Intrinsics.throwNpe();
        }

        return list.size();
    }

    public final void setAccounts(List<Account> newAccounts) {

        // A null argument is ignored, leaving the current items and skipping the notify. Otherwise
        // the contents are replaced, so 3 old accounts and 2 new ones leave a list of 2.
        if(newAccounts != null) {
            ArrayList<Account> list = this.accounts;
            if(list != null) {
                list.clear();
            }

            list = this.accounts;
            if(list != null) {
                list.addAll(newAccounts);
            }

            this.notifyDataSetChanged();
        }

    }

    public final void clear() {
        this.accounts.clear();
        this.notifyDataSetChanged();
    }

    /**
     * selectedPosition must lie inside the list, since on an empty list get throws
     * IndexOutOfBoundsException. Null comes back only when the stored element itself is null.
     */
    public final Account getSelectedItem() {
        ArrayList<Account> list = this.accounts;
        if(list == null) {
            Intrinsics.throwNpe();
        }

        if(list.get(selectedPosition) != null) {
            list = this.accounts;
            if(list == null) {
                Intrinsics.throwNpe();
            }

            return list.get(selectedPosition);
        } else {
            return null;
        }
    }

    @Override
    public AccountViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_image, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(v, "LayoutInflater.from(pare…tem_image, parent, false)");
        return new AccountViewHolder2(v);
    }

    @Override
    public void onBindViewHolder(AccountViewHolder2 holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        View itemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
        SecurePref pref = SecurePref.getInstance(itemView.getContext());
        Intrinsics.checkExpressionValueIsNotNull(pref, "SecurePref.getInstance(holder.itemView.context)");
        securePref = pref;

        // card background depends on the stored theme
        Integer theme;
        // Themes 0, 1 and 2 map to card_bg_2, card_bg and card_bg_1; any other value, or null,
        // leaves the card's current background as it is.
        if ((theme = securePref.getTheme()) != null && theme == 0){
            holder.getCardView().setBackground( ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.card_bg_2));
        }

        else if ((theme = securePref.getTheme()) != null && theme == 1){
            holder.getCardView().setBackground( ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.card_bg));
        }

        else if ((theme = securePref.getTheme()) != null && theme == 2){
            holder.getCardView().setBackground( ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.card_bg_1));
        }

        if(this.accounts != null) {
            ArrayList<Account> list = this.accounts;
            // The isEmpty check avoids indexing into an empty list during a bind.
            if(!list.isEmpty()) {
                Account account = list.get(position);
                holder.bindAccount(account);
                list = this.accounts;
                if(list == null) {
                    Intrinsics.throwNpe();
                }

                account = list.get(position);
                Intrinsics.checkExpressionValueIsNotNull(account, "accounts!![position]");
                this.setSelectedAccount(account);
            }

        }
    }
}
