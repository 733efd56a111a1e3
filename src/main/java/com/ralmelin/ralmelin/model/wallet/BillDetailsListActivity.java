/*
 * Shows a paged list of wallet bill entries for the user id kept in SPUtils, requesting 10 entries
 * per page from WalletApi. initWindow attaches a vertical RecyclerView to a BillAdapter that
 * shares the activity's bills list, then loads page 1. Pull-to-refresh empties the list and
 * reloads page 1, while load-more asks for the page after pageIndex until it reaches the server's
 * total page count. loadPage drops any request still running, appends each response to bills and
 * switches between the empty view and the list. onDestroy disposes the last request.
 */
package com.ralmelin.ralmelin.model.wallet;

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
import com.ralmelin.ralmelin.https.api.WalletApi;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.WalletListParamas;
import com.ralmelin.ralmelin.https.model.response.WalletDetail;
import com.ralmelin.ralmelin.https.model.response.WalletListResult;
import com.ralmelin.ralmelin.model.wallet.adapter.BillAdapter;
import com.ralmelin.ralmelin.utils.CustomProgress;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.util.ArrayList;

public class BillDetailsListActivity extends BaseActivity{

    @BindView(R.id.title_back)
    RelativeLayout titleBack;
    @BindView(R.id.title_context)
    TextView titleContext;
    @BindView(R.id.title_right_iv)
    ImageView titleRightIv;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private LinearLayoutManager layoutManager;
    private BillAdapter adapter;
    /**
     * Page number taken from the last successful response, not the page that was asked for. It
     * starts at 0, so a load-more before any response finds totalPages (also 0) not greater than
     * it and stops.
     */
    private int pageIndex;
    private int totalPages;
    /**
     * Holds only the most recent request, because loadPage disposes the earlier one before it
     * subscribes a new one.
     */
    private Disposable requestDisposable;

    /**
     * The adapter receives this same list, so clearing it or appending to it followed by
     * notifyDataSetChanged is how the visible rows change.
     */
    private ArrayList<WalletDetail> bills = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billdetails);
        // Binding must run before initWindow, which uses titleContext, recycle and refreshLayout.
        ButterKnife.bind(this);
        initWindow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing keeps a late response from touching views and the progress dialog after the
        // activity is gone.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
    }

    public void initWindow() {
        titleContext.setText("账单明细");
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        adapter = new BillAdapter(this, bills);
        recycle.setAdapter(adapter);
        setRefreshListener();
        // Initial load; later pages come only through the load-more callback.
        loadPage(1);
    }

    @OnClick({R.id.title_back})
    public void onMyClick(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
        }
    }

    private void setRefreshListener() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPages 3 and pageIndex 3 this branch ends the load-more and shows the
                // no-more-data toast; with pageIndex 2 it requests page 3.
                if (totalPages <= pageIndex) {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showShortCenter(BillDetailsListActivity.this, getString(R.string.no_more_data));
                } else {
                    loadPage(pageIndex + 1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The list is emptied before page 1 is fetched because the success handler
                // appends; without this, page 1 would appear twice.
                bills.clear();
                adapter.notifyDataSetChanged();
                loadPage(1);
                refreshLayout.finishRefresh();
            }
        });
    }

    private void loadPage(int page) {
        // The user id is read fresh from SPUtils on each call and defaults to an empty string when
        // none is stored.
        String userId = (String) SPUtils.get(this,"user_id","");
        CustomProgress.show(this,getString(R.string.data_loading),true);
        // A refresh that starts while a load-more is running cancels the load-more, so its page is
        // never appended after the new page 1.
        if (requestDisposable != null) {
            requestDisposable.dispose();
        }
        // Page size and page number go to the request as strings; page 2 is sent as "2".
        requestDisposable = RxService.
                createApi(WalletApi.class).getWalletDetail(new WalletListParamas(userId,"10",page + ""))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<WalletListResult>() {
                    @Override
                    public void accept(WalletListResult result) throws Exception {
                        CustomProgress.dialog.hide();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Both counters are overwritten from the response, so the next load-more
                        // continues from what the server reports.
                        totalPages = result.getPage().getTotalPageCount();
                        pageIndex = result.getPage().getPageIndex();
                        bills.addAll(result.getList());
                        // The size is checked after appending, so the empty view appears only when
                        // no page has returned any entry.
                        if (bills.size() == 0) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            recycle.setVisibility(View.GONE);
                        } else {
                            rlEmpty.setVisibility(View.GONE);
                            recycle.setVisibility(View.VISIBLE);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        CustomProgress.dialog.hide();
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // On failure the rows already loaded stay visible, and only a list that is
                        // still empty shows the empty view.
                        if (bills.size() == 0) {
                            rlEmpty.setVisibility(View.VISIBLE);
                            recycle.setVisibility(View.GONE);
                        } else {
                            rlEmpty.setVisibility(View.GONE);
                            recycle.setVisibility(View.VISIBLE);
                        }
                        // Only ApiException produces a toast, showing its code; other errors just
                        // end the spinners and the progress dialog.
                        if (throwable instanceof ApiException) {
                            ApiException exception = (ApiException) throwable;
                            ToastUtil.showShortCenter(BillDetailsListActivity.this, exception.getCode());
                        }
                    }
                });
    }
}
