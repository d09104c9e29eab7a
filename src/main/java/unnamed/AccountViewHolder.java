/*
 * Holds the four views of one account row, so binding does no view lookups. The constructor finds
 * them once in the inflated item view. bind then writes an account's number, nickname and a
 * "balance currency" text into them. The card container is exposed through getCardContainer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.Account;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class AccountViewHolder extends RecyclerView.ViewHolder {
   public TextView balanceView;
   public ConstraintLayout cardContainer;
   public TextView nameView;
   public TextView numberView;

   /**
    * The layout must contain account_name, account_number, available_balance and cardd_bggg, or
    * the non-null checks throw. Each found view must also match its cast type, TextView or
    * ConstraintLayout.
    */
   public AccountViewHolder(View itemView) {
      super(itemView);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      View view = itemView.findViewById(R.id.account_name);
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.account_name)");
      this.nameView = (TextView)view;
      view = itemView.findViewById(R.id.account_number);
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.account_number)");
      this.numberView = (TextView)view;
      view = itemView.findViewById(R.id.available_balance);
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.available_balance)");
      this.balanceView = (TextView)view;
      view = itemView.findViewById(R.id.cardd_bggg);
      Intrinsics.checkExpressionValueIsNotNull(view, "itemView.findViewById(R.id.cardd_bggg)");
      this.cardContainer = (ConstraintLayout)view;
   }

   public final ConstraintLayout getCardContainer() {
      return this.cardContainer;
   }

   /**
    * The balance text is the available balance, a space, then the ISO code, so 250.00 with "USD"
    * shows "250.00 USD".
    */
   public final void bind(Account accounts) {
      Intrinsics.checkParameterIsNotNull(accounts, "accounts");
      this.numberView.setText(accounts.getAccountNumber());
      this.nameView.setText(accounts.getNickName());
      TextView balance = this.balanceView;
      StringBuilder builder = new StringBuilder();
      builder.append(accounts.getAvailableBalance());
      builder.append(" ");
      builder.append(accounts.getCurrencyISOCode());
      balance.setText(builder.toString());
   }
}
