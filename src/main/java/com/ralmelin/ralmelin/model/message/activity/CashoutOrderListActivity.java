/*
 * Shows the orders of one cashout request in a refreshable list. onCreate binds the views, reads
 * the cashout_by_order_id extra and calls initView, which attaches the adapter to the shared
 * orderList, sets the refresh listener and starts the first load. Each reply is appended to
 * orderList and the adapter redraws, with the empty view shown when nothing is held.
 * Pull-to-refresh clears the list before reloading.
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
import com.ralmelin.ralmelin.https.api.ApiService;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.CashListParamas;
import com.ralmelin.ralmelin.https.model.response.CashoutByOrderResult;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.model.message.adapter.CashoutOrderListAdapter;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.util.ArrayList;

public class CashoutOrderListActivity extends BaseActivity{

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

    /**
     * Handle to the request in flight; loadPage replaces it and onDestroy disposes it.
     */
    private Disposable disposable;
    private CashoutOrderListAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The adapter holds this same list, so it must be changed in place with clear and addAll;
     * assigning a new list would leave the adapter showing the old one.
     */
    private ArrayList<OrderDetail> orderList = new ArrayList<>();
    private int currentPage;
    private int totalPages;

    private String   cashoutOrderId;


    // The page number is not sent; the request returns all orders of the withdrawal application.
    private void loadPage(int page){
        // A request still pending is disposed, so only the most recent one delivers results.
        if (disposable != null) {
            disposable.dispose();
        }
        // The request is built from cashoutOrderId, so onCreate must read the extra before the
        // first call.
        disposable =  RxService.createApi(ApiService.class)
                .getCashoutOrderList(new CashListParamas(cashoutOrderId))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<CashoutByOrderResult>() {
                    @Override
                    public void accept(CashoutByOrderResult result) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // Results are appended rather than swapped in, so a reload has to clear
                        // orderList first, as onRefresh does, or rows would repeat.
                        orderList.addAll(result.getList());
                        // The check runs after appending: 0 rows returned onto an empty list shows
                        // the empty view, while 0 returned onto 5 existing rows keeps the list
                        // visible.
                        if (orderList.size() == 0) {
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
                    public void accept(Throwable throwable) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // On error the rows already loaded stay on screen; only an empty list
                        // switches to the empty view.
                        if(orderList.size()==0){
                            rlEmpty.setVisibility(View.VISIBLE);
                            recycle.setVisibility(View.GONE);

                        }else{
                            rlEmpty.setVisibility(View.GONE);
                            recycle.setVisibility(View.VISIBLE);
                        }
                        // Only an ApiException shows a toast, built from its code; any other
                        // Throwable produces no message.
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(CashoutOrderListActivity.this, ((ApiException) throwable).getCode());
                        }
                    }
                });
    }

    private void initRefreshLayout() {
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more is disabled above; were it enabled, both counters at their default 0
                // make 0 <= 0 hold, so it would end at once with the no-more-data toast.
                if (totalPages <= currentPage) {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showShortCenter(CashoutOrderListActivity.this, getString(R.string.no_more_data));
                    return;
                }
                loadPage(currentPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing and notifying before the load keeps the view from holding removed rows
                // and stops the appended reply from duplicating them.
                orderList.clear();
                adapter.notifyDataSetChanged();
                loadPage(1);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billdetails);
        ButterKnife.bind(this);
        cashoutOrderId = getIntent().getStringExtra("cashout_by_order_id");
        initView();
    }

    public void initView() {
        titleContext.setText(getString(R.string.order_cashout_detail));
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        adapter = new CashoutOrderListAdapter(this, orderList);
        recycle.setAdapter(adapter);
        initRefreshLayout();
        // The first load comes last, after the adapter and listener exist, because its callbacks
        // call adapter.notifyDataSetChanged.
        loadPage(1);
    }

    @OnClick({R.id.title_back})
    public void onMyClick(View view) {

        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing the pending request stops its callbacks from touching views of a destroyed
        // activity.
        super.onDestroy();
        if(disposable != null){
            disposable.dispose();
        }
    }
}
