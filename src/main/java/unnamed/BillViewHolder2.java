/*
 * RecyclerView view holder whose constructor only passes its item view to ViewHolder.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BillViewHolder2 extends RecyclerView.ViewHolder {
    public BillViewHolder2(View itemView) {
        super(itemView);
    }
}
