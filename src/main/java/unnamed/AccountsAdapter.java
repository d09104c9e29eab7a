/*
 * Feeds a RecyclerView with one card per account, each inflated from the item_image layout and
 * filled by AccountViewHolder2.bindAccount. The adapter keeps one ArrayList, created in the
 * constructor, and setAccounts refills that same list before asking the view to redraw every row.
 * While binding, it reads the card style from SecurePref to pick the card background, and a click
 * on a row calls back to the owning CardsDashboardFragment with that row's position.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.Account;
import android.a2a.com.bso.view.ui.fragments.login.CardsDashboardFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class AccountsAdapter extends RecyclerView.Adapter<AccountViewHolder2> {
  public final CardsDashboardFragment fragment;
  public ArrayList<Account> accounts;
  public SecurePref securePref;

  @Override
  public int getItemCount() {
    if (accounts != null) {
      return accounts.size();
    }
    Intrinsics.throwNpe();
    throw null;
  }

  public final void setAccounts(List<Account> list) {
    if (this.accounts != null) {
      this.accounts.clear();
    }

    if (this.accounts != null) {
      if (list != null) {
        this.accounts.addAll(list);
      } else {
        // A null list is rejected only after the old accounts were cleared, so the adapter is
        // already empty when the exception is thrown.
        Intrinsics.throwNpe();
        throw null;
      }
    }

    // Every row is rebound, because no finer change notification is sent.
    this.notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(final AccountViewHolder2 holder, final int position) {
    Intrinsics.checkParameterIsNotNull(holder, "holder");
    View v = holder.itemView;
    Intrinsics.checkExpressionValueIsNotNull(v, "holder.itemView");
    // SecurePref is looked up again on every bind, from the row's own context, and stored in the
    // field; the field stays null until the first bind.
    SecurePref instance = SecurePref.getInstance(v.getContext());
    Intrinsics.checkExpressionValueIsNotNull(instance, "SecurePref.getInstance(holder.itemView.context)");
    securePref = instance;
    // With no accounts, binding stops here, so the row gets no background, no data and no click
    // listener.
    if ((accounts == null) || (accounts != null && accounts.isEmpty())) {
      return;
    } else {

      // The card background follows the stored card style (0, 1 or 2)
      Integer cardStyle = securePref.getCardStyle();
      if (cardStyle != null && cardStyle == 0) {
        holder.getCardView().setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.card_bg_2));
      } else {
        cardStyle = securePref.getCardStyle();
        if (cardStyle != null && cardStyle == 1) {
          holder.getCardView().setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.card_bg));
        } else {
          cardStyle = securePref.getCardStyle();
          if (cardStyle != null && cardStyle == 2) {
            // Any other style, or a null one, leaves the background as it was; on a recycled row
            // that is the background set for its previous item.
            holder.getCardView().setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.card_bg_1));
          }
        }
      }
    }

    if (accounts != null) {
      Object account = accounts.get(position);
      Intrinsics.checkExpressionValueIsNotNull(account, "accounts!![position]");
      holder.bindAccount((Account) account);
    } else {
      Intrinsics.throwNpe();
      throw null;
    }

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // Passes the position captured when the row was bound, together with an empty string.
        fragment.openAccountHistory(position, "");
      }
    });
  }

  @Override
  public AccountViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkParameterIsNotNull(parent, "parent");
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026tem_image, parent, false)");
    return new AccountViewHolder2(view);
  }

  public AccountsAdapter(CardsDashboardFragment fragment) {
    this.fragment = fragment;
    accounts = new ArrayList<>();
  }
}
