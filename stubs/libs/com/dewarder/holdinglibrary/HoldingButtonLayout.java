// Local replacement of the holdingbutton library (com.dewarder.holdinglibrary) for this build.
package com.dewarder.holdinglibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A layout that is held: pressing it (when enabled and the touch listener agrees) expands it, and
 * letting go collapses it. Sliding the finger to the start side by a third of the layout's width
 * (at least 100dp) turns the release into a cancel. submit() and cancel() end a hold from code.
 */
public class HoldingButtonLayout extends FrameLayout {

    /** Asked on each press whether a hold may start. */
    public interface TouchListener {
        boolean onHoldingViewTouched();
    }

    private final List<HoldingButtonLayoutListener> listeners = new ArrayList<>();
    private TouchListener touchListener;
    private boolean buttonEnabled = true;
    private boolean expanded = false;
    private float downX;
    private float offset;

    public HoldingButtonLayout(Context context) {
        super(context);
    }

    public HoldingButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoldingButtonLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addListener(HoldingButtonLayoutListener listener) {
        listeners.add(listener);
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public void setButtonEnabled(boolean enabled) {
        this.buttonEnabled = enabled;
    }

    /** Ends the hold as if the finger was lifted without cancelling. */
    public void submit() {
        if (expanded) collapse(false);
    }

    /** Ends the hold as cancelled. */
    public void cancel() {
        if (expanded) collapse(true);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && tryExpand(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // onInterceptTouchEvent has already decided on this press.
                return expanded;
            case MotionEvent.ACTION_MOVE:
                if (expanded) {
                    float distance = Math.max(getWidth() / 3f, 100 * getResources().getDisplayMetrics().density);
                    float slid = getLayoutDirection() == LAYOUT_DIRECTION_RTL
                            ? event.getRawX() - downX : downX - event.getRawX();
                    offset = Math.max(0f, Math.min(1f, slid / distance));
                    for (HoldingButtonLayoutListener l : listeners) l.onOffsetChanged(offset, offset >= 1f);
                }
                return expanded;
            case MotionEvent.ACTION_UP:
                if (expanded) collapse(offset >= 1f);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (expanded) collapse(true);
                return true;
            default:
                return expanded;
        }
    }

    private boolean tryExpand(MotionEvent event) {
        if (!buttonEnabled || (touchListener != null && !touchListener.onHoldingViewTouched())) return false;
        downX = event.getRawX();
        offset = 0f;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        for (HoldingButtonLayoutListener l : listeners) l.onBeforeExpand();
        expanded = true;
        for (HoldingButtonLayoutListener l : listeners) l.onExpand();
        return true;
    }

    private void collapse(boolean isCancel) {
        for (HoldingButtonLayoutListener l : listeners) l.onBeforeCollapse();
        expanded = false;
        offset = 0f;
        for (HoldingButtonLayoutListener l : listeners) l.onCollapse(isCancel);
    }
}
