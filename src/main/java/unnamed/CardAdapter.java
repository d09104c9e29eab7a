/*
 * Feeds a RecyclerView with card rows: setCards replaces the contents of the backing list and
 * triggers a full redraw, and onCreateViewHolder inflates one row layout per holder.
 * onBindViewHolder first picks a background from the stored card style, then hands the card at
 * that position to the holder. The SecurePref instance is looked up again on every bind and kept
 * in a field, so a changed style takes effect the next time a row is bound.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.Card;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a list of cards to rows. The type string chooses the binding: "limit" uses bindWithLimit and
 * hides the dashboard view, and every other value uses bind.
 */
public final class CardAdapter extends RecyclerView.Adapter<CardViewHolder> {
    /**
     * Compared by exact string equality; besides "limit", the value "dashboard" also changes
     * binding by showing the status view.
     */
    public final String type;
    /**
     * setCards copies elements into this list rather than replacing it.
     */
    public ArrayList<Card> cards = new ArrayList();
    /**
     * Assigned on each bind and not set before the first onBindViewHolder call.
     */
    public SecurePref securePref;

    public CardAdapter(String type) {
        super();
        // Throws at construction if type is null, so type is non-null everywhere below.
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(type, "type");
        this.type = type;
    }

    @Override
    public int getItemCount() {
        // The row count is the backing list size; a null list throws NullPointerException instead
        // of reporting zero rows.
        ArrayList<Card> cards = this.cards;
        if (cards == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
            throw null;
        }

        return cards.size();
    }

    /**
     * Clears the old rows, then copies in the new ones. A null argument throws only after the list
     * has already been cleared, leaving it empty.
     */
    public final void setCards(List<Card> cards) {
        ArrayList<Card> object = this.cards;
        if (object != null) {
            object.clear();
        }

        if (object != null) {
            if (cards == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            object.addAll(cards);
        }

        // Invalidates every row because no per-item change is reported.
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(CardViewHolder holder, int position) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(holder, "holder");
        View view = holder.itemView;
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        // Fetches the preference store from the row's context on every bind.
        this.securePref = SecurePref.getInstance(view.getContext());
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(
                this.securePref,
                "SecurePref.getInstance(holder.itemView.context)");
        SecurePref securePref = this.securePref;
        if (securePref == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("securePref");
            throw null;
        }

        // The stored card style (0, 1 or 2) selects the card background.
        Integer integer = securePref.getCardStyle();
        // The mapping is: style 0 gives card_bg_2, 1 gives card_bg, and 2 gives card_bg_1. A null
        // or any other value leaves the background as it was.
        if (integer == null || integer != 0) {
            securePref = this.securePref;
            if (securePref == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("securePref");
                throw null;
            }

            integer = securePref.getCardStyle();
            if (integer == null || integer != 1) {
                securePref = this.securePref;
                if (securePref == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("securePref");
                    throw null;
                }

                integer = securePref.getCardStyle();
                if (integer != null && integer == 2) {
                    LinearLayout llMain = holder.getCardBackground();
                    view = holder.itemView;
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
                    llMain.setBackground(
                            ContextCompat.getDrawable(view.getContext(), R.drawable.card_bg_1));
                }
            } else {
                LinearLayout llMain = holder.getCardBackground();
                view = holder.itemView;
                kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
                llMain.setBackground(
                        ContextCompat.getDrawable(view.getContext(), R.drawable.card_bg));
            }
        } else {
            LinearLayout llMain = holder.getCardBackground();
            view = holder.itemView;
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            llMain.setBackground(ContextCompat.getDrawable(view.getContext(), R.drawable.card_bg_2));
        }

        // An empty list binds nothing, so the row keeps only the background chosen above.
        ArrayList array = this.cards;
        if (array != null) {
            if (array == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }
            if (!array.isEmpty()) {
                // Only "dashboard" makes the status view visible; types other than "limit" leave
                // its visibility as it was.
                if (kotlin.jvm.internal.Intrinsics.areEqual(this.type, "dashboard")) {
                    holder.getCardStatus().setVisibility(View.VISIBLE);
                }

                if (kotlin.jvm.internal.Intrinsics.areEqual(this.type, "limit")) {
                    holder.getCardStatus().setVisibility(View.GONE);
                    if (array == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }
                    // position comes from RecyclerView and must be below getItemCount, which is
                    // the size of this same list.
                    Object object = array.get(position);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(
                            object,
                            "cards!![position]");
                    holder.bindWithLimit((Card) object);
                } else {
                    if (array == null) {
                        kotlin.jvm.internal.Intrinsics.throwNpe();
                        throw null;
                    }

                    Object object = array.get(position);
                    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(
                            object,
                            "cards!![position]");
                    holder.bind((Card) object);
                }
            }
        }
    }

    @Override
    public CardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout params from the row XML apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cards_item_row, parent, false);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…_item_row, parent, false)");
        return new CardViewHolder(view);
    }
}
