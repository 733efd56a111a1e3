/*
 * Shows a paged, pull-to-refresh list of wallet messages for the user id kept in shared
 * preferences. onCreate binds the views and calls initWindow, which sets up the adapter and the
 * refresh listeners. Each onResume, including the first, loads page 1. loadMessages fetches one
 * page of 10, then stores the server's current page and total page count for onLoadMore to compare
 * against. A first page replaces msgList and later pages append to it, with the adapter built over
 * that list redrawn after each non-empty page.
 */
package com.ralmelin.ralmelin.model.message.activity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.ralmelin.ralmelin.https.model.response.WalletMsgResult;
import com.ralmelin.ralmelin.https.model.response.WalletResult;
import com.ralmelin.ralmelin.model.message.adapter.WalletMessageAdapter;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.util.ArrayList;

public class WalletMessageActivity extends BaseActivity {


    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.no_msg_layout)
    RelativeLayout noMsgLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Overwritten by each request, so it refers to the latest subscription only; disposed in
     * onDestroy.
     */
    private Disposable disposable;
    private WalletMessageAdapter adapter;
    /**
     * Items of every page received so far, in arrival order; page 1 clears it first.
     */
    private ArrayList<WalletMsgResult> msgList = new ArrayList<>();
    /**
     * Server-reported current page, 1 until a response arrives; the next load-more asks for this
     * plus one.
     */
    private int pageIndex = 1;
    /**
     * Server-reported page count; while it equals pageIndex, load-more stops without a request.
     */
    private int totalPageCount = 1;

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
        ButterKnife.bind(this);
        // initWindow sets this same title again.
        titleContext.setText(getString(R.string.wallet_msg));
        // Must run before onResume's first load, because the success callback uses the adapter
        // created here.
        initWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every time the screen becomes visible the list restarts from page 1.
        loadMessages(1);
    }

    /**
     * Fetches one page of 10 wallet messages; page 1 means the list is rebuilt from scratch.
     */
    private void loadMessages(int page) {
        String userId = (String) SPUtils.get(this, "user_id", "");
        // Shadows the field of the same name, so the callback reaches the field through
        // WalletMessageActivity.this.
        String pageIndex = page + "";
        disposable = RxService.createApi(ApiService2.class).selectWalletNews(new SelectWallerNewsParamas(userId, pageIndex, "10"))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<WalletResult>() {
                    @Override
                    public void accept(WalletResult walletResult) throws Exception {
                        // For example, a reply with pageIndex 1 and totalPageCount 4 allows three
                        // further load-more requests, for pages 2, 3 and 4.
                        totalPageCount = walletResult.getPage().getTotalPageCount();
                        WalletMessageActivity.this.pageIndex = walletResult.getPage().getPageIndex();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // The first page replaces the list, later pages are appended
                        if (page == 1) {
                            msgList.clear();
                        }
                        // No items only triggers a toast; anything already in msgList is kept,
                        // unless page 1 just cleared it.
                        if (walletResult.getOrderNewsVos() == null || walletResult.getOrderNewsVos().size() == 0) {
                            ToastUtil.showShortCenter(WalletMessageActivity.this, getString(R.string.no_more_data));
                        } else {
                            msgList.addAll(walletResult.getOrderNewsVos());
                            adapter.notifyDataSetChanged();
                        }
                        // The empty placeholder appears only when nothing at all has been
                        // accumulated.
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
                        // A failed request just ends the spinners; no list or counter changes.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }


    private void initWindow() {
        titleContext.setText(getString(R.string.wallet_msg));
        adapter = new WalletMessageAdapter(this, msgList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // Overrides the debouncing back listener attached by the binding class; both simply close
        // the screen.
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Stops the spinner directly because no request will run to stop it.
                if (pageIndex >= totalPageCount) {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showShortCenter(WalletMessageActivity.this, getString(R.string.no_more_data));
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
