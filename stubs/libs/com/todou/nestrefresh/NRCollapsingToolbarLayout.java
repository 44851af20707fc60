// Local replacement of the nestrefresh library (com.todou.nestrefresh) for this build.
package com.todou.nestrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

/** The collapsing part of a RefreshBarLayout; Material's CollapsingToolbarLayout does the work. */
public class NRCollapsingToolbarLayout extends CollapsingToolbarLayout {

    public NRCollapsingToolbarLayout(Context context) {
        super(context);
    }

    public NRCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NRCollapsingToolbarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
