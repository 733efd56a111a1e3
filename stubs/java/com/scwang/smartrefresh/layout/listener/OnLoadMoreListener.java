/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not served): called when the
 * user pulls the content up at its end far enough, or on autoLoadMore.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
