/*
 * RecyclerView adapter that lists beneficiaries and marks selected rows with the iv_selected_bene
 * icon. The adapter keeps one list object for its lifetime. setBeneficiaries refills its contents,
 * and clearSelection resets each item's selected flag. Both then call notifyDataSetChanged so
 * every row rebinds. onBindViewHolder reads each item's flag to show or hide the icon, so a
 * selection change must update the item and then notify the adapter.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.R;
import android.a2a.com.bso.model.responses.Beneficiary;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class BeneficiaryAdapter extends RecyclerView.Adapter<BeneficiaryViewHolder> {
   /**
    * Mutated in place and never reassigned here. Every method throws on a null list except
    * clearSelection, which treats null as empty.
    */
   public List<Beneficiary> beneficiaries = new ArrayList<>();

   @Override
   public void onBindViewHolder(BeneficiaryViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      List<Beneficiary> list = this.beneficiaries;
      if(list == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         holder.bind(list.get(position));
         list = this.beneficiaries;
         if(list == null) {
            Intrinsics.throwNpe();
            throw null;
         } else {
            boolean selected = list.get(position).isSelected();
            View itemView = holder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "holder.itemView");
            if(selected) {
               ImageView selectedIcon = (ImageView)itemView.findViewById(ViewIds.iv_selected_bene);
               Intrinsics.checkExpressionValueIsNotNull(selectedIcon, "holder.itemView.iv_selected_bene");
               selectedIcon.setVisibility(View.VISIBLE);
            } else {
               ImageView selectedIcon = (ImageView)itemView.findViewById(ViewIds.iv_selected_bene);
               Intrinsics.checkExpressionValueIsNotNull(selectedIcon, "holder.itemView.iv_selected_bene");
               selectedIcon.setVisibility(View.GONE);
            }
         }
      }
   }

   @Override
   public BeneficiaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_beneficary, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(pare…eneficary, parent, false)");
      return new BeneficiaryViewHolder(view);
   }

   /**
    * A null or empty list does nothing and skips the notify. Otherwise each item is unselected by
    * index, up to the size read at the start, and then one full rebind follows.
    */
   public final void clearSelection() {
      boolean empty;
      check: {
         List<Beneficiary> current = this.beneficiaries;
         if(current != null) {
            if(!current.isEmpty()) {
               empty = false;
               break check;
            }
         }

         empty = true;
      }

      if(!empty) {
         List<Beneficiary> list = this.beneficiaries;
         if(list != null) {
            int index = 0;
            int size = list.size();

            while(index < size) {
               List<Beneficiary> items = this.beneficiaries;
               if(items != null) {
                  items.get(index).setSelected(false);
                  ++index;
               } else {
                  Intrinsics.throwNpe();
                  throw null;
               }
            }

            this.notifyDataSetChanged();
         } else {
            Intrinsics.throwNpe();
            throw null;
         }
      }
   }

   @Override
   public int getItemCount() {
      // The row count is the list size, so it always matches the items onBindViewHolder can index.
      List<Beneficiary> list = this.beneficiaries;
      if(list == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         return list.size();
      }
   }

   /**
    * Replaces the contents rather than the list object, and the Beneficiary objects themselves
    * stay shared with the caller.
    */
   public final void setBeneficiaries(List<Beneficiary> beneficiary) {
      Intrinsics.checkParameterIsNotNull(beneficiary, "beneficiary");
      List<Beneficiary> list = this.beneficiaries;
      if(list == null) {
         Intrinsics.throwNpe();
         throw null;
      } else {
         list.clear();
         list = this.beneficiaries;
         if(list != null) {
            list.addAll(beneficiary);
         }

         this.notifyDataSetChanged();
      }
   }
}
