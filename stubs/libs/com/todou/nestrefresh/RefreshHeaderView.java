// Local replacement of the nestrefresh library (com.todou.nestrefresh) for this build.
package com.todou.nestrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.todou.nestrefresh.base.OnRefreshListener;

/**
 * The pull-to-refresh header of a RefreshBarLayout: a spinner that fades in as the content is
 * pulled down, spins while refreshing and hides again on stopRefresh().
 */
public class RefreshHeaderView extends FrameLayout {
    private final ProgressBar spinner;
    private final int threshold;
    private OnRefreshListener listener;
    private boolean refreshing = false;

    public RefreshHeaderView(Context context) {
        this(context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        threshold = (int) (64 * context.getResources().getDisplayMetrics().density);
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(View.GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void stopRefresh() {
        refreshing = false;
        spinner.setVisibility(View.GONE);
    }

    void onPull(int distance) {
        if (refreshing) return;
        spinner.setVisibility(View.VISIBLE);
        spinner.setAlpha(Math.min(1f, distance / (float) threshold));
    }

    void onRelease(int distance) {
        if (refreshing) return;
        if (distance < threshold) {
            spinner.setVisibility(View.GONE);
            return;
        }
        refreshing = true;
        spinner.setAlpha(1f);
        if (listener != null) listener.onRefresh();
    }
}
