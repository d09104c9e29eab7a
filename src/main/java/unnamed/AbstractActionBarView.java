/*
 * Base ViewGroup for bar-style containers that measures and places children, runs visibility
 * animations and consumes all pointer input. The constructor picks a possibly themed context once.
 * Each configuration change rereads the ActionBar height from the style, hands it to the
 * subclass's setContentHeight, and forwards the change to menuPresenter. animateToVisibility and
 * the inner VisibilityListener share currentAnimator and the target visibility: starting an
 * animation records both, and the listener applies the target only if it was not marked cancelled.
 * Touch and hover handlers always return true, so events are never left unconsumed.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.appcompat.widget.ActionMenuView;

public abstract class AbstractActionBarView extends ViewGroup {
    /**
     * Possibly themed context chosen in the constructor; it can differ from getContext(), which
     * onConfigurationChanged reads instead.
     */
    public final Context context;
    public int contentHeight;
    /**
     * Non-null from the moment VisibilityListener.d records an animation until
     * VisibilityListener.b runs without the cancelled mark.
     */
    public ViewPropertyAnimatorCompat currentAnimator;
    /**
     * Set when the superclass did not handle a gesture's ACTION_DOWN, so the rest of that gesture
     * skips the superclass.
     */
    public boolean touchDisabled;
    /**
     * Hover counterpart of touchDisabled, set when the superclass ignores ACTION_HOVER_ENTER.
     */
    public boolean hoverDisabled;
    public ActionMenuPresenter menuPresenter;
    public ActionMenuView menuView;

    public AbstractActionBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * abstract class for handling contextual popups, action bars, and other controls.
     */
    public AbstractActionBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedValue outValue = new TypedValue();
        // Wraps the context only when the theme resolves actionBarPopupTheme to a nonzero resource
        // id; otherwise the field holds the given context itself.
        if (context.getTheme().resolveAttribute(AppCompatAttr.actionBarPopupTheme, outValue, true) && outValue.resourceId != 0) {
            this.context = new ContextThemeWrapper(context, outValue.resourceId);
        } else {
            this.context = context;
        }
    }

    /**
     * Integer.MIN_VALUE equals MeasureSpec.AT_MOST, so the view may take up to availableViewSize.
     * Example: 300 available, view measures 120, spacing 8 gives 172; a view measuring 295 gives
     * -3, clamped to 0.
     */
    public int measureAndGetRemainingWidth(View view, int availableViewSize, int childSpecHeight, int horizontalSpacing) {
        view.measure(MeasureSpec.makeMeasureSpec(availableViewSize, Integer.MIN_VALUE), childSpecHeight);

        int remainingSize = availableViewSize - view.getMeasuredWidth();
        return Math.max(0, remainingSize - horizontalSpacing);
    }

    /**
     * Example: (100, 20, true) gives 80 and (100, 20, false) gives 120.
     */
    public static int offsetByDirection(int intialPosition, int positionOffset, boolean reverse) {
        return reverse ? intialPosition - positionOffset : intialPosition + positionOffset;
    }

    /**
     * Returns the signed width, which a caller can add to its x cursor to step past the child.
     * Example: top 0, constraintHeight 56, child 50x40 gives a child top of 8. With reverse and
     * start 200 the child spans 150..200 and -50 is returned. Integer division puts an odd
     * leftover pixel below the child. A child taller than constraintHeight gets a top above
     * topYCoordinate.
     */
    public int layoutCenteredVertically(View v, int currentStartXCoordinate, int topYCoordinate, int constraintHeight, boolean reverseHorizontalAxis) {
        int translationResult = 0;
        int viewMeasuredWidth = v.getMeasuredWidth();
        int viewMeasuredHeight = v.getMeasuredHeight();
        int verticalOffsetToCenter = topYCoordinate + ((constraintHeight - viewMeasuredHeight) / 2);

        if (reverseHorizontalAxis) {
            v.layout(currentStartXCoordinate - viewMeasuredWidth, verticalOffsetToCenter, currentStartXCoordinate, verticalOffsetToCenter + viewMeasuredHeight);
            translationResult = -viewMeasuredWidth;
        } else {
            v.layout(currentStartXCoordinate, verticalOffsetToCenter, currentStartXCoordinate + viewMeasuredWidth, verticalOffsetToCenter + viewMeasuredHeight);
            translationResult = viewMeasuredWidth;
        }

        return translationResult;
    }

    public ViewPropertyAnimatorCompat animateToVisibility(int toVisibility, long duration) {
        if (currentAnimator != null) {
            currentAnimator.b();
        }
        ViewPropertyAnimatorCompat finalAnimator;
        if (toVisibility == VISIBLE) {
            // Alpha is reset to 0 only for a view that is not yet visible, so showing an already
            // visible view starts from its current alpha.
            if (getVisibility() != VISIBLE) {
                setAlpha(0);
            }
            finalAnimator = ViewCompat.b(AbstractActionBarView.this);
            finalAnimator.a(1);
            finalAnimator.d(duration);
            // d stores this animator in currentAnimator and the target visibility before the
            // listener is attached, so getAnimatedVisibility reports the target at once.
            visibilityListener.d(finalAnimator, toVisibility);
            finalAnimator.f(visibilityListener);
        } else {
            // Hiding leaves the current alpha untouched before the animator starts.
            finalAnimator = ViewCompat.b(AbstractActionBarView.this);
            finalAnimator.a(0);
            finalAnimator.d(duration);
            visibilityListener.d(finalAnimator, toVisibility);
            finalAnimator.f(visibilityListener);
        }
        return finalAnimator;
    }

    /**
     * A single listener serves every animation, so its fields always describe the most recent
     * animateToVisibility call.
     */
    public final VisibilityListener visibilityListener = new VisibilityListener();

    public class VisibilityListener implements ViewPropertyAnimatorListener {
        public boolean cancelled = false;
        public int finalVisibility;

        @Override
        public void a(View view) {
            // Makes a later b skip applying finalVisibility.
            cancelled = true;
        }

        @Override
        public void b(View view) {
            // Unless marked, clears currentAnimator and applies finalVisibility through
            // ViewGroup's setVisibility, bypassing this class's override.
            if (cancelled) {
                return;
            }
            AbstractActionBarView.this.currentAnimator = null;
            AbstractActionBarView.super.setVisibility(finalVisibility);
        }

        @Override
        public void c(View view) {
            // Shows the view through the superclass even for a hide animation, and clears the mark
            // so a later b applies finalVisibility.
            AbstractActionBarView.super.setVisibility(VISIBLE);
            cancelled = false;
        }

        public VisibilityListener d(ViewPropertyAnimatorCompat animation, int visibility) {
            AbstractActionBarView.this.currentAnimator = animation;
            finalVisibility = visibility;
            return this;
        }
    }

    /**
     * During an animation this returns the target rather than the current state. Example: while a
     * hide runs, getVisibility() may still be VISIBLE, but this returns the recorded hidden value.
     */
    public int getAnimatedVisibility() {
        if (currentAnimator != null) {
            return visibilityListener.finalVisibility;
        }
        return getVisibility();
    }

    public int getContentHeight() {
        return contentHeight;
    }

    public abstract void setContentHeight(int contentHeight);

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // The height is read from getContext() with the actionBarStyle default, falling back to 0;
        // getLayoutDimension can also yield MATCH_PARENT or WRAP_CONTENT.
        TypedArray a = getContext().obtainStyledAttributes(null, AppCompatStyleable.ActionBar, AppCompatAttr.actionBarStyle, 0);
        setContentHeight(a.getLayoutDimension(AppCompatStyleable.ActionBar_height, 0));
        // The TypedArray must not be used after recycle, so every read comes before it.
        a.recycle();

        if (menuPresenter != null) {
            menuPresenter.J(newConfig);
        }
    }

    @Override
    public boolean onHoverEvent(MotionEvent ev) {

        // Example: an unhandled HOVER_ENTER sets hoverDisabled, later hover moves skip the
        // superclass, and HOVER_EXIT or CANCEL resets the flag.
        final int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_HOVER_ENTER) {
            hoverDisabled = false;
        }

        if (!hoverDisabled) {
            boolean handled = super.onHoverEvent(ev);
            if (action == MotionEvent.ACTION_HOVER_ENTER && !handled) {
                hoverDisabled = true;
            }
        }

        if (action == MotionEvent.ACTION_HOVER_EXIT || action == MotionEvent.ACTION_CANCEL) {
            hoverDisabled = false;
        }

        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        final int action = ev.getActionMasked();
        // Example: an unhandled DOWN sets touchDisabled, MOVE events then skip the superclass, and
        // UP or CANCEL resets the flag; the method always returns true.
        if (action == MotionEvent.ACTION_DOWN) {
            touchDisabled = false;
        }

        if (!touchDisabled) {
            boolean handled = super.onTouchEvent(ev);
            if (action == MotionEvent.ACTION_DOWN && !handled) {
                touchDisabled = true;
            }
        }

        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchDisabled = false;
        }

        return true;
    }

    @Override
    public void setVisibility(int visibility) {
        // A call with the current visibility does nothing, leaving any running animator alone; an
        // actual change calls b() on it first.
        if (visibility != getVisibility()) {
            if (currentAnimator != null) {
                currentAnimator.b();
            }
            super.setVisibility(visibility);
        }
    }
}
