/*
 * Displays CurrencyRate items in a RecyclerView, one row_rates row each, bound through
 * CurrencyViewHolder.bindCurrency. setCurrencies replaces the contents of the single backing list
 * in place and then notifies the adapter, so getItemCount and onBindViewHolder read that same
 * list.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class CurrencyAdapter extends RecyclerView.Adapter<CurrencyViewHolder> {
    public ArrayList<CurrencyRate> currencies = new ArrayList<>();

    @Override
    public int getItemCount() {

        ArrayList<CurrencyRate> list = this.currencies;
        if(list == null) {
            Intrinsics.throwNpe();
        }

        return list.size();
    }

    public final void setCurrencies(List<CurrencyRate> newCurrencies) {
        ArrayList<CurrencyRate> list = this.currencies;
        if(list != null) {
            list.clear();
        }

        list = this.currencies;
        if(list != null) {
            // A null argument throws through throwNpe after the list has already been cleared, so
            // notifyDataSetChanged is not reached.
            if(newCurrencies == null) {
                Intrinsics.throwNpe();
            }

            list.addAll(newCurrencies);
        }

        this.notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(CurrencyViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");

        ArrayList<CurrencyRate> list = this.currencies;
        if(list == null) {
            Intrinsics.throwNpe();
        }

        // Binding is skipped when the list is empty; otherwise position must be a valid index.
        if(list.size() != 0) {
            list = this.currencies;
            if(list == null) {
                Intrinsics.throwNpe();
            }

            CurrencyRate currency = list.get(position);
            Intrinsics.checkExpressionValueIsNotNull(currency, "currency!![position]");
            holder.bindCurrency(currency);
        }

    }

    @Override
    public CurrencyViewHolder onCreateViewHolder(ViewGroup p0, int viewType) {
        Intrinsics.checkParameterIsNotNull(p0, "p0");
        View view = LayoutInflater.from(p0.getContext()).inflate(R.layout.row_rates, p0, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(p0.c…out.row_rates, p0, false)");
        return new CurrencyViewHolder(view);
    }
}
