/*
 * Shows a paged, pull-to-refresh list of system messages for the user id kept in shared
 * preferences. onCreate binds the views and lets initViews set up the adapter and the refresh
 * listeners. Each onResume reloads page 1 through initWindow. loadMessages fetches one page of 10.
 * Its success callback stores the server's current page and total page count, and onLoadMore later
 * compares those to decide whether to ask for the next page. A first page replaces msgList, later
 * pages append to it, and the adapter built over msgList is told to redraw after each non-empty
 * page.
 */
package com.ralmelin.ralmelin.model.message.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseActivity;
import com.ralmelin.ralmelin.https.api.ApiService2;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.SelectWallerNewsParamas;
import com.ralmelin.ralmelin.https.model.response.SystermMsgResult;
import com.ralmelin.ralmelin.https.model.response.SystermMsgVo;
import com.ralmelin.ralmelin.model.message.adapter.SystemMessageAdapter;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.util.ArrayList;

public class SystermMessageActivity extends BaseActivity {

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.mybankcard_tv)
    TextView mybankcardTv;
    @BindView(R.id.no_msg_layout)
    RelativeLayout noMsgLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the subscription of the most recent request only, since every loadMessages call
     * overwrites it; onDestroy disposes it.
     */
    private Disposable disposable;
    private SystemMessageAdapter adapter;
    /**
     * Backing list handed to the adapter; cleared when page 1 arrives and extended by each later
     * page.
     */
    private ArrayList<SystermMsgVo> msgList = new ArrayList<>();
    /**
     * Last page number reported by the server, 1 before any response; onLoadMore requests
     * pageIndex + 1.
     */
    private int pageIndex = 1;
    /**
     * Total page count reported by the server; with both counters at 1 initially, load-more makes
     * no request until a response reports more pages.
     */
    private int totalPageCount = 1;

    /**
     * Click target that the binding class attaches to the back area; it closes the screen.
     */
    @OnClick(R.id.title_back)
    public void onAction(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_message);
        // Binding has to happen before initViews, which dereferences the bound views.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps a late response from running its callback against the views after the
        // screen is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the list restarts from page 1 each time it
        // becomes visible.
        initWindow();
    }

    /**
     * Requests one page of 10 system messages; page is counted from 1, and 1 means a full reload
     * that replaces the list.
     */
    private void loadMessages(int page) {
        // The user id comes from shared preferences, falling back to the given default when none
        // is stored.
        String userId = (String) SPUtils.get(this, "user_id", "");
        // This local string shadows the field pageIndex, which is why the callback writes the
        // field through SystermMessageActivity.this.
        String pageIndex = page + "";
        disposable = RxService.createApi(ApiService2.class).selectSystemNews(new SelectWallerNewsParamas(userId, pageIndex, "10"))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<SystermMsgResult>() {
                    @Override
                    public void accept(SystermMsgResult systermMsgResult) throws Exception {
                        // The server's page numbers, not the requested one, drive later load-more
                        // decisions; for example, pageIndex 2 with totalPageCount 3 lets one more
                        // load request page 3.
                        totalPageCount = systermMsgResult.getPage().getTotalPageCount();
                        SystermMessageActivity.this.pageIndex = systermMsgResult.getPage().getPageIndex();
                        // Both spinners are stopped whichever gesture started the request.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                        // The first page replaces the list, later pages are appended
                        if (page == 1) {
                            msgList.clear();
                        }
                        // A missing or empty page only shows a toast; msgList keeps what it
                        // already holds, which is nothing when this was page 1.
                        if (systermMsgResult.getOrderNewsVos() == null || systermMsgResult.getOrderNewsVos().size() == 0) {
                            ToastUtil.showShortCenter(SystermMessageActivity.this, getString(R.string.no_more_data));
                        } else {
                            msgList.addAll(systermMsgResult.getOrderNewsVos());
                            adapter.notifyDataSetChanged();
                        }
                        // Visibility follows the accumulated list rather than this page, so an
                        // empty later page leaves the earlier items on screen.
                        if (msgList.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            noMsgLayout.setVisibility(View.GONE);
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            noMsgLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure only the spinners stop; the list and both page counters stay
                        // as they were.
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore();
                            refreshLayout.finishRefresh();
                        }
                    }
                });
    }


    private void initWindow() {
        loadMessages(1);
    }

    private void initViews() {
        titleContext.setText(getString(R.string.systerm_msg));
        adapter = new SystemMessageAdapter(this, msgList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Replaces the debouncing listener the binding class set on this same view; either one
        // just finishes the screen.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: once page 3 of 3 has arrived, 3 >= 3, so no request is made and the
                // spinner is stopped here with a toast.
                if (pageIndex >= totalPageCount) {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showShortCenter(SystermMessageActivity.this, getString(R.string.no_more_data));
                } else {
                    loadMessages(pageIndex + 1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadMessages(1);
            }
        });
    }

}
