/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not served): one listener for
 * both refresh and load-more.
 */
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
