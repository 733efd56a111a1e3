/*
 * Shows one tab of the order manager as a paged list of orders, loaded from the order-list service
 * with "6" as one of the request fields. onCreateView binds the views, sets the refresh and
 * load-more listener and attaches an adapter that shares orderList. The listener, the request
 * callbacks and setUserVisibleHint share that list, the total count and the last page number.
 * Every load goes through loadOrders, which appends the returned page and then shows either the
 * list or the empty view.
 */
package com.ralmelin.ralmelin.model.ordermanager.fragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.base.BaseFragment;
import com.ralmelin.ralmelin.https.api.ApiService3;
import com.ralmelin.ralmelin.https.htttpUtils.ApiException;
import com.ralmelin.ralmelin.https.htttpUtils.RxHelper;
import com.ralmelin.ralmelin.https.htttpUtils.RxService;
import com.ralmelin.ralmelin.https.model.request.GetCurrentOrderListParams;
import com.ralmelin.ralmelin.https.model.response.GetOrderManagerListResult;
import com.ralmelin.ralmelin.https.model.response.OrderDetail;
import com.ralmelin.ralmelin.model.ordermanager.activity.MyOrderManagerActivity;
import com.ralmelin.ralmelin.model.ordermanager.adapter.OrderFinishAdapter;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The lint check is suppressed because one constructor takes the hosting activity.
 */
@SuppressLint("ValidFragment")
public class FinishOrderFragment extends BaseFragment{
    Unbinder unbinder;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    private LinearLayoutManager layoutManager;
    private MyOrderManagerActivity activity;
    /**
     * Total record count from the last successful response. Load-more stops once orderList holds
     * this many orders.
     */
    private int totalCount;
    private boolean firstLoad = true;
    private List<OrderDetail> orderList = new ArrayList<>();
    private OrderFinishAdapter orderAdapter;
    private Disposable disposable;
    /**
     * Page number the server reported for the last loaded page. The next load-more asks for this
     * number plus one.
     */
    private int pageIndex;
    private String userId;
    private View rootView;
    private String driverId;
    private String shipperId;

    /**
     * Sends the activity's user id as the shipper id, unless the stored is_driver value is "3". In
     * that case the same id goes out as the driver id and the shipper id is empty.
     */
    public FinishOrderFragment(MyOrderManagerActivity activity) {
        this.activity = activity;
        shipperId = activity.userId;
        if ("3".equals((String) SPUtils.get(activity, "is_driver", ""))) {
            driverId = shipperId;
            shipperId = "";
        }
    }

    /**
     * The system builds the tab with this constructor when it restores the screen. onAttach then
     * takes the new activity and reads the same stored values as the other constructor.
     */
    public FinishOrderFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Setup runs here only when no constructor supplied the activity. In this case the user id
        // comes from the stored user_id value rather than from the activity field.
        if (activity == null) {
            activity = (MyOrderManagerActivity) context;
            shipperId = (String) SPUtils.get(activity, "user_id", "");
            if ("3".equals((String) SPUtils.get(activity, "is_driver", ""))) {
                driverId = shipperId;
                shipperId = "";
            }
        }
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with a total of 23 and 23 orders loaded, the spinner stops and a
                // no-more-data message appears. With 20 loaded, the page after pageIndex is
                // requested and appended.
                if (orderList.size() >= totalCount) {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showShortCenter(activity,activity.getString(R.string.no_more_data));
                }else{
                    loadOrders(pageIndex+1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing and notifying before the reload empties the screen at once, so page 1
                // is not appended to the old rows.
                orderList.clear();
                orderAdapter.notifyDataSetChanged();
                loadOrders(1);
            }
        });
    }

    private void loadOrders(int i) {
        userId = activity.carId;
        if (disposable != null) {
            disposable.dispose();
        }
        // Any pending request is disposed first, so only the newest response appends to the list.
        // The car id is read again from the activity on each load.
        disposable = RxService.createApi(ApiService3.class).getCurrentOrderList(new GetCurrentOrderListParams(shipperId,driverId,"6","10",i+"",userId))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<GetOrderManagerListResult>() {
                    @Override
                    public void accept(GetOrderManagerListResult getOrderManagerListResult) {
                        onSuccess(getOrderManagerListResult);
                    }

                    public void onSuccess(GetOrderManagerListResult getOrderManagerListResult) {
                        // Both indicators are stopped, whichever one started this load. The null
                        // check covers a callback that arrives after unbind has cleared the view
                        // fields.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        //总条数
                        totalCount = getOrderManagerListResult.getPage().getRecord();
                        pageIndex = getOrderManagerListResult.getPage().getPageIndex();

                        // A total of zero shows the empty view and returns before anything is
                        // added.
                        if(totalCount==0){
                            rlEmpty.setVisibility(View.VISIBLE);
                            recycle.setVisibility(View.GONE);
                            return;
                        }else{
                            rlEmpty.setVisibility(View.GONE);
                            recycle.setVisibility(View.VISIBLE);
                        }
                        // Pages are appended, not replaced. A caller that wants a fresh list
                        // clears orderList before asking for page 1.
                        orderList.addAll(getOrderManagerListResult.getSudiOrder());
                        orderAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        // On failure the rows already loaded stay on screen. The empty view
                        // appears only if nothing has been loaded.
                        if(orderList.size()==0){
                            rlEmpty.setVisibility(View.VISIBLE);
                            recycle.setVisibility(View.GONE);
                        }else{
                            rlEmpty.setVisibility(View.GONE);
                            recycle.setVisibility(View.VISIBLE);
                        }
                        // Only service errors produce a message, which shows their code. Other
                        // throwables just stop the indicators.
                        if (throwable instanceof ApiException) {
                            ToastUtil.showShortCenter(activity, ((ApiException) throwable).getCode());
                        }
                    }
                });
    }

    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        // The adapter shares orderList, so each clear or addAll needs a notifyDataSetChanged
        // before the rows redraw.
        orderAdapter = new OrderFinishAdapter(getActivity(), orderList);
        recycle.setAdapter(orderAdapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_orderall, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initRefresh();
        initRecycler();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. The pending request is then disposed so that its
        // callback no longer runs against this view.
        unbinder.unbind();
        if(disposable != null){
            disposable.dispose();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab becomes visible the list restarts from page 1. The adapter can still
        // be null if this runs before onCreateView.
        if (isVisibleToUser) {
            orderList.clear();
            loadOrders(1);
            if (orderAdapter != null) {
                orderAdapter.notifyDataSetChanged();
            }
        }
    }

}
