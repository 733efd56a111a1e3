/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not served): what the refresh
 * and load-more listeners get to end their work, and what screens set on the layout.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public interface RefreshLayout {

    /** Ends a running refresh. */
    RefreshLayout finishRefresh();

    /** Ends a running load-more. */
    RefreshLayout finishLoadMore();

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener);

    /** Starts a refresh as if the user had pulled down; false if one is already running. */
    boolean autoRefresh();

    /** Starts a load-more as if the user had pulled up; false if it cannot start. */
    boolean autoLoadMore();
}
