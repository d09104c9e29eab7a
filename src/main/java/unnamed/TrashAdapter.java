/*
 * Shows TrashItem rows in a RecyclerView with at most one selected row, whose position is kept in
 * selectedPosition and copied to the owning TrashFragment. Binding checks and shows the check box
 * only on the selected row. A long press selects the pressed row, shows the fragment's
 * trash_custom view and rebinds every row through notifyDataSetChanged. Each position has its own
 * view type and holders are not recyclable, so a row's views and listeners are not reused for
 * another position.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.R;
import android.a2a.com.bso.view.ui.fragments.login.mail.TrashFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class TrashAdapter extends RecyclerView.Adapter<MailViewHolder> {
    public ArrayList<TrashItem> items = new ArrayList<>();
    /**
     * -1 means no row is selected; otherwise it is an adapter position.
     */
    public int selectedPosition = -1;
    public final TrashFragment fragment;

    public TrashAdapter(TrashFragment trashFragment) {
        Intrinsics.checkParameterIsNotNull(trashFragment, "fragment");
        this.fragment = trashFragment;
    }

    public static final TrashFragment getFragment(TrashAdapter adapter) {
        return adapter.fragment;
    }

    @Override
    public MailViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_inbox, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare\u2026row_inbox, parent, false)");
        final MailViewHolder holder = new MailViewHolder(view);
        // Together with getItemViewType returning the position, this keeps each holder tied to one
        // row.
        holder.setIsRecyclable(false);
        return holder;
    }

    public final void setSelectedPosition(int defaultPosition) {
        this.selectedPosition = defaultPosition;
    }

    /**
     * Keeps the given list object itself, not a copy, so replaceItems later writes into the
     * caller's list.
     */
    public final void setItems(ArrayList<TrashItem> arrayList) {
        Intrinsics.checkParameterIsNotNull(arrayList, "list");
        this.items = arrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        ArrayList<TrashItem> arrayList = this.items;
        if (arrayList != null) {
            return arrayList.size();
        }
        Intrinsics.throwNpe();
        throw null;
    }

    @Override
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * A null list is ignored without a refresh; otherwise the current list's contents are replaced
     * in place and every row rebinds.
     */
    public final void replaceItems(List<TrashItem> list) {
        if (list != null) {
            ArrayList<TrashItem> arrayList = this.items;
            if (arrayList != null) {
                arrayList.clear();
            }
            ArrayList<TrashItem> arrayList2 = this.items;
            if (arrayList2 != null) {
                arrayList2.addAll(list);
            }
            notifyDataSetChanged();
        }
    }

    public final int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public void onBindViewHolder(MailViewHolder holder, final int i) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        ArrayList<TrashItem> arrayList = this.items;
        if (arrayList != null) {
            TrashItem item = arrayList.get(i);
            Intrinsics.checkExpressionValueIsNotNull(item, "trash!![position]");
            holder.bind(item);
            View view = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
            AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) view.findViewById(ViewIds.rb_inbox);
            Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox, "holder.itemView.rb_inbox");
            // setChecked here can fire a listener left on this box by an earlier bind, so the
            // fragment is given selectedPosition again below.
            appCompatCheckBox.setChecked(this.selectedPosition == i);
            View view2 = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "holder.itemView");
            AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) view2.findViewById(ViewIds.rb_inbox);
            Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox2, "holder.itemView.rb_inbox");
            // 0 and 8 are View.VISIBLE and View.GONE, so only the selected row shows its box.
            appCompatCheckBox2.setVisibility(this.selectedPosition == i ? 0 : 8);
            this.fragment.setSelectedPosition(this.selectedPosition);
            final TrashAdapter trashAdapter = this;
            final MailViewHolder boundHolder = holder;
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override // android.view.View.OnLongClickListener
                public final boolean onLongClick(View it) {
                    Intrinsics.checkExpressionValueIsNotNull(it, "it");
                    AppCompatCheckBox appCompatCheckBox3 = (AppCompatCheckBox) it.findViewById(ViewIds.rb_inbox);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox3, "it.rb_inbox");
                    appCompatCheckBox3.setVisibility(View.VISIBLE);
                    // requireView throws if the fragment has no view at the time of the press.
                    View customView = trashAdapter.fragment.requireView().findViewById(ViewIds.trash_custom);
                    Intrinsics.checkExpressionValueIsNotNull(customView, "fragment.trash_custom");
                    customView.setVisibility(View.VISIBLE);
                    AppCompatCheckBox appCompatCheckBox4 = (AppCompatCheckBox) it.findViewById(ViewIds.rb_inbox);
                    Intrinsics.checkExpressionValueIsNotNull(appCompatCheckBox4, "it.rb_inbox");
                    // Checking the box fires the check listener while the adapter still holds the
                    // old selection; the two calls below then overwrite it with the pressed row.
                    appCompatCheckBox4.setChecked(true);
                    // getAdapterPosition is read at press time rather than using the bound
                    // position, so it matches the row's current place in the list.
                    trashAdapter.setSelectedPosition(boundHolder.getAdapterPosition());
                    trashAdapter.fragment.setSelectedPosition(boundHolder.getAdapterPosition());
                    // Rebinding all rows unchecks and hides the box on the previously selected
                    // row.
                    trashAdapter.notifyDataSetChanged();
                    return true;
                }
            });
            ((AppCompatCheckBox) view.findViewById(ViewIds.rb_inbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override // android.widget.CompoundButton.OnCheckedChangeListener
                public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
                    // Checking reports the adapter's current selection to the fragment; unchecking
                    // reports -1 without changing the adapter's own selectedPosition.
                    trashAdapter.fragment.setSelectedPosition(z ? trashAdapter.getSelectedPosition() : -1);
                }
            });
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
