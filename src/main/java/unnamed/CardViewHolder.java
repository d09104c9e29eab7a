/*
 * Holds the views of one card row in a RecyclerView list and fills them from a Card. The
 * constructor looks up and caches eight views by ID once, so bind and bindWithLimit only set text
 * on those fields. bind shows the available balance and the card status, while bindWithLimit
 * relabels limitLabel from a string resource and shows the amount limit instead, leaving status
 * untouched. Both replace null text fields with an empty string.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.Card;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public TextView accountName;
    public TextView cardAccountNumber;
    public TextView accountNumber;
    public TextView availableBalance;
    public TextView cardType;
    public TextView limitLabel;
    
    public TextView cardStatus;

    public LinearLayout cardBackground;

    public CardViewHolder(View view) {
        super(view);
        // Intrinsics checks throw as soon as the view or any looked-up child is null, so a layout
        // missing one of these IDs fails here rather than in bind.
        Intrinsics.checkParameterIsNotNull(view, "itemView");
        View findViewById = view.findViewById(R.id.account_name);
        Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.id.account_name)");
        accountName = (TextView)findViewById;
        View findViewById2 = view.findViewById(R.id.card_account_number);
        Intrinsics.checkExpressionValueIsNotNull(findViewById2, "itemView.findViewById(R.id.card_account_number)");
        cardAccountNumber = (TextView)findViewById2;
        View findViewById3 = view.findViewById(R.id.account_number);
        Intrinsics.checkExpressionValueIsNotNull(findViewById3, "itemView.findViewById(R.id.account_number)");
        accountNumber = (TextView)findViewById3;
        View findViewById4 = view.findViewById(R.id.available_balance);
        Intrinsics.checkExpressionValueIsNotNull(findViewById4, "itemView.findViewById(R.id.available_balance)");
        availableBalance = (TextView)findViewById4;
        View findViewById5 = view.findViewById(R.id.card_type);
        Intrinsics.checkExpressionValueIsNotNull(findViewById5, "itemView.findViewById(R.id.card_type)");
        cardType = (TextView)findViewById5;
        // limitLabel is the view with ID ddsds; bindWithLimit rewrites its text.
        View findViewById6 = view.findViewById(R.id.ddsds);
        Intrinsics.checkExpressionValueIsNotNull(findViewById6, "itemView.findViewById(R.id.ddsds)");
        limitLabel = (TextView)findViewById6;

        View v = view.findViewById(R.id.card_status);
        Intrinsics.checkExpressionValueIsNotNull(v, "itemView.findViewById(R.id.card_status)");
        cardStatus = (TextView)v;
        View viewById7 = view.findViewById(R.id.card_bggg);
        Intrinsics.checkExpressionValueIsNotNull(viewById7, "itemView.findViewById(R.id.card_bggg)");
        // The background container is exposed through getCardBackground and is not touched by
        // either bind method.
        cardBackground = (LinearLayout)viewById7;

    }

    public final TextView getCardStatus() {
        return cardStatus;
    }

    public final LinearLayout getCardBackground() {
        return cardBackground;
    }

    /**
     * Null strings are shown as empty text. Card type and status hand both their A and E variants
     * to BilingualText.format, with null replaced by an empty string.
     */
    public final void bind(Card cards) {
        Intrinsics.checkParameterIsNotNull(cards, "cards");
        cardType.setText(BilingualText.INSTANCE.format(cards.getACardType() != null ?
         cards.getACardType() : "", 
                cards.getECardType() != null ? cards.getECardType() : ""));
        accountNumber.setText(cards.getCardNumberMasked() != null ? cards.getCardNumberMasked() : "");
        accountName.setText(cards.getCardHolderName() != null ? cards.getCardHolderName() : "");
        cardAccountNumber.setText(cards.getCardAccountNumber() != null ? cards.getCardAccountNumber() : "");
        // Balance and ISO code are joined by one space, so 150 and JOD give "150 JOD".
        availableBalance.setText(cards.getAvailableBalance() + " " + cards.getCurrencyISOCode());

        cardStatus.setText(BilingualText.INSTANCE.format(cards.getAStatus() != null ?
                cards.getAStatus() : "",
                cards.getEStatus() != null ? cards.getEStatus() : ""));
    }

    public final void bindWithLimit(Card cards) {
        Intrinsics.checkParameterIsNotNull(cards, "cards");
        TextView textView = limitLabel;
        View view = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
        // The label text comes from the row's context resources, so it follows the current locale.
        textView.setText(view.getContext().getString(R.string.current_limit));
        cardType.setText(BilingualText.INSTANCE.format(cards.getACardType() != null ? 
        cards.getACardType() : "", 
                cards.getECardType() != null ? cards.getECardType() : ""));
        accountNumber.setText(cards.getCardNumberMasked() != null ? 
        cards.getCardNumberMasked() : "");
        accountName.setText(cards.getCardHolderName() != null ?
         cards.getCardHolderName() : "");
        TextView textView2 = cardAccountNumber;
        textView2.setText(cards.getCardAccountNumber() != null ? cards.getCardAccountNumber() : "");
        TextView textView3 = availableBalance;
        // Shows the amount limit in the field bind uses for the available balance.
        textView3.setText(cards.getAmountLimit() + " " + cards.getCurrencyISOCode());
    }
}
