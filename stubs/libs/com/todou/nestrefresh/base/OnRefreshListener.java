// Local replacement of the nestrefresh library (com.todou.nestrefresh) for this build.
package com.todou.nestrefresh.base;

/** Told when the user has pulled a RefreshHeaderView far enough and let go. */
public interface OnRefreshListener {
    void onRefresh();
}
