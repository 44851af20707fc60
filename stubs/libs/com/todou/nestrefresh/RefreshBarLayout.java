// Local replacement of the nestrefresh library (com.todou.nestrefresh) for this build.
package com.todou.nestrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * An app bar (Material's AppBarLayout) that also drives pull to refresh: once the bar is fully
 * expanded, pulling the scrolling content further down pulls the RefreshHeaderView found in the
 * same CoordinatorLayout, and letting go far enough starts its refresh.
 */
public class RefreshBarLayout extends AppBarLayout {

    public RefreshBarLayout(Context context) {
        super(context);
    }

    public RefreshBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @NonNull
    @Override
    public CoordinatorLayout.Behavior<AppBarLayout> getBehavior() {
        return new RefreshBehavior();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(super.generateLayoutParams(p));
    }

    public static class LayoutParams extends AppBarLayout.LayoutParams {
        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(AppBarLayout.LayoutParams source) {
            super(source);
        }
    }

    private static RefreshHeaderView findHeader(View view) {
        if (view instanceof RefreshHeaderView) return (RefreshHeaderView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RefreshHeaderView found = findHeader(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** AppBarLayout's behaviour, plus the pull that is left over when the bar cannot expand more. */
    private static class RefreshBehavior extends AppBarLayout.Behavior {
        private int pulled = 0;

        @Override
        public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child,
                @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                int type, @NonNull int[] consumed) {
            super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed,
                    dxUnconsumed, dyUnconsumed, type, consumed);
            int left = dyUnconsumed - consumed[1];
            if (type != ViewCompat.TYPE_TOUCH || left >= 0) return;
            RefreshHeaderView header = findHeader(coordinatorLayout);
            if (header == null) return;
            pulled -= left;
            header.onPull(pulled);
        }

        @Override
        public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl,
                @NonNull View target, int type) {
            super.onStopNestedScroll(coordinatorLayout, abl, target, type);
            if (type != ViewCompat.TYPE_TOUCH || pulled == 0) return;
            RefreshHeaderView header = findHeader(coordinatorLayout);
            if (header != null) header.onRelease(pulled);
            pulled = 0;
        }
    }
}
