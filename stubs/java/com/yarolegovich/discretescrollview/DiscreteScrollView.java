// Stand-in for com.yarolegovich.discretescrollview.DiscreteScrollView (DiscreteScrollView, not served by
// any registry here): written from the app's callers, only the members they use. A RecyclerView with a
// LinearLayoutManager that snaps one item to the centre, applies the item transformer to the visible items
// and tells its listeners which item is current.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    /** Told the holder and adapter position of the item that became current. */
    public interface OnItemChangedListener<T extends RecyclerView.ViewHolder> {
        void onCurrentItemChanged(T viewHolder, int adapterPosition);
    }

    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener<?>> listeners = new ArrayList<>();
    private DSVOrientation orientation = DSVOrientation.HORIZONTAL;
    private DiscreteScrollItemTransformer itemTransformer;
    private int currentPosition = NO_POSITION;
    private int pendingPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        setLayoutManager(layoutManager);
        setClipToPadding(false);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformer();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    updateCurrentItem();
                }
            }
        });
    }

    public DSVOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(DSVOrientation orientation) {
        this.orientation = orientation;
        layoutManager.setOrientation(orientation == DSVOrientation.HORIZONTAL
                ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL);
        setPadding(0, 0, 0, 0);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        applyItemTransformer();
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> listener) {
        listeners.add(listener);
    }

    /** Scrolls at once so that item position is centred, then tells the listeners. */
    @Override
    public void scrollToPosition(int position) {
        super.scrollToPosition(position);
        pendingPosition = position;
        post(this::centerPendingItem);
    }

    /** Along its scroll direction a wrap_content carousel is one item long: sized by its items, the centring padding would grow it on every layout. */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            boolean horizontal = orientation == DSVOrientation.HORIZONTAL;
            setMeasuredDimension(horizontal ? resolveSize(child.getMeasuredWidth(), widthSpec) : getMeasuredWidth(),
                    horizontal ? getMeasuredHeight() : resolveSize(child.getMeasuredHeight(), heightSpec));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (getChildCount() > 0) {
            // Padding of half the free space before the first and after the last item lets them reach the centre.
            View child = getChildAt(0);
            boolean horizontal = orientation == DSVOrientation.HORIZONTAL;
            int side = Math.max(0, horizontal ? (getWidth() - child.getWidth()) / 2 : (getHeight() - child.getHeight()) / 2);
            if ((horizontal ? getPaddingLeft() : getPaddingTop()) != side) {
                // The item to show (the first at the start) is placed at the padding, so in the centre; the
                // current item is worked out after that layout.
                post(() -> {
                    setPadding(horizontal ? side : 0, horizontal ? 0 : side, horizontal ? side : 0, horizontal ? 0 : side);
                    int keep = pendingPosition != NO_POSITION ? pendingPosition : Math.max(currentPosition, 0);
                    layoutManager.scrollToPositionWithOffset(keep, 0);
                });
                return;
            }
        }
        applyItemTransformer();
        post(pendingPosition != NO_POSITION ? this::centerPendingItem : this::updateCurrentItem);
    }

    private void centerPendingItem() {
        int position = pendingPosition;
        View view = position == NO_POSITION ? null : layoutManager.findViewByPosition(position);
        if (view == null) {
            return;
        }
        pendingPosition = NO_POSITION;
        int[] distance = snapHelper.calculateDistanceToFinalSnap(layoutManager, view);
        if (distance != null && (distance[0] != 0 || distance[1] != 0)) {
            scrollBy(distance[0], distance[1]);
        }
        currentPosition = position;
        notifyItemChanged(getChildViewHolder(view), position);
    }

    private void updateCurrentItem() {
        View view = snapHelper.findSnapView(layoutManager);
        int position = view == null ? NO_POSITION : getChildAdapterPosition(view);
        if (position != NO_POSITION && position != currentPosition) {
            currentPosition = position;
            notifyItemChanged(getChildViewHolder(view), position);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void notifyItemChanged(ViewHolder holder, int position) {
        for (OnItemChangedListener listener : new ArrayList<>(listeners)) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    /** Gives each visible item its position relative to the centre: 0 centred, +-1 one item away. */
    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        boolean horizontal = orientation == DSVOrientation.HORIZONTAL;
        float center = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float size = horizontal ? child.getWidth() : child.getHeight();
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            itemTransformer.transformItem(child, size == 0f ? 0f : (childCenter - center) / size);
        }
    }
}
