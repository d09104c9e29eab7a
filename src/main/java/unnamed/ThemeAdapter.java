/*
 * RecyclerView adapter that always shows three rows; each row is inflated from row_my_theme and
 * bound by its position through ThemeViewHolder.bind.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.a2a.com.bso.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class ThemeAdapter extends RecyclerView.Adapter<ThemeViewHolder> {

  @Override
  public int getItemCount() {
    // Because the count is fixed, bind only ever receives positions 0, 1 and 2.
    return 3;
  }

  @Override
  public void onBindViewHolder(ThemeViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    holder.bind(position);
  }

  @Override
  public ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // attachToRoot is false because RecyclerView adds the row itself; the parent is still passed
    // so that its layout params apply to the row.
    View inflate =
        LayoutInflater.from(parent.getContext())
            .inflate(R.layout.row_my_theme, parent, false);
    Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(pare…_my_theme, parent, false)");
    return new ThemeViewHolder(inflate);
  }
}
