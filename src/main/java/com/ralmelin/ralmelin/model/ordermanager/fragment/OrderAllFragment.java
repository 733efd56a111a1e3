/*
 * Shows a paged order list in a tab of the order manager, loaded from the order-list service with
 * "7" as one of the request fields. The refresh and load-more listener, the request callbacks and
 * setUserVisibleHint all work on one shared orderList, the total count and the last page number.
 * Each load goes through loadOrders, which appends the returned page and chooses between the list
 * and the empty view. Each successful load also sends the reported total to the activity.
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
import com.ralmelin.ralmelin.model.ordermanager.adapter.OrderAllAdapter;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
*<p>
 * 全部订单
 *</p>
**/
@SuppressLint("ValidFragment")
public class OrderAllFragment extends BaseFragment{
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
     * Record total from the latest response. Load-more asks for nothing further once orderList
     * reaches it.
     */
    private int totalCount;
    private boolean firstLoad = true;
    private List<OrderDetail> orderList = new ArrayList<>();
    private OrderAllAdapter orderAdapter;
    private Disposable disposable;
    /**
     * Server-reported index of the page loaded last. Load-more requests this value plus one.
     */
    private int pageIndex;
    private String userId;
    private View rootView;
    private String driverId;
    private String shipperId;


    /**
     * The activity's user id is the shipper id by default. When the stored is_driver value is "3",
     * it is moved to the driver id and the shipper id becomes empty.
     */
    public OrderAllFragment(MyOrderManagerActivity activity) {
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
    public OrderAllFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs only when the activity is still unset, which happens after the no-argument
        // constructor. Here the id is read from the stored user_id value.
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
                // Example: total 15 with 15 loaded stops the spinner and shows the no-more-data
                // message. Total 15 with 10 loaded requests pageIndex + 1.
                if (orderList.size() >= totalCount) {
                    refreshlayout.finishLoadMore();
                    ToastUtil.showShortCenter(activity,activity.getString(R.string.no_more_data));
                }else{
                    loadOrders(pageIndex+1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The old rows are cleared and redrawn before page 1 is requested, so the new page
                // does not land after them.
                orderList.clear();
                orderAdapter.notifyDataSetChanged();
                loadOrders(1);
            }
        });
    }

    private void loadOrders(int i) {
        // The car id is taken from the activity on every load, not stored once.
        userId = activity.carId;
        if (disposable != null) {
            disposable.dispose();
        }
        // The page number is sent as text, so page 3 goes out as "3". A request still pending is
        // disposed before the new one starts.
        disposable = RxService.createApi(ApiService3.class).getCurrentOrderList(new GetCurrentOrderListParams(shipperId,driverId,"7","10",i+"",userId))
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<GetOrderManagerListResult>() {
                    @Override
                    public void accept(GetOrderManagerListResult getOrderManagerListResult) {
                        onSuccess(getOrderManagerListResult);
                    }

                    public void onSuccess(GetOrderManagerListResult getOrderManagerListResult) {
                        // Stops whichever indicator began the load. The null check guards against
                        // a callback after unbind has cleared the fields.
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        //总条数
                        totalCount = getOrderManagerListResult.getPage().getRecord();
                        // The total goes to the activity as text on every success, even when it is
                        // 0, so the activity's count follows this tab's latest response.
                        activity.setCount(""+totalCount);
                        pageIndex = getOrderManagerListResult.getPage().getPageIndex();
                        // With a total of zero the empty view is shown and nothing is added to the
                        // list.
                        if(totalCount==0){
                            rlEmpty.setVisibility(View.VISIBLE);
                            recycle.setVisibility(View.GONE);
                            return;
                        }else{
                            rlEmpty.setVisibility(View.GONE);
                            recycle.setVisibility(View.VISIBLE);
                        }

                        // New orders are added after the ones already shown. A fresh list depends
                        // on the caller clearing orderList first.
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

                        // A failed load keeps the rows already shown. The empty view appears only
                        // when none have been loaded.
                        if(orderList.size()==0){
                            rlEmpty.setVisibility(View.VISIBLE);
                            recycle.setVisibility(View.GONE);
                        }else{
                            rlEmpty.setVisibility(View.GONE);
                            recycle.setVisibility(View.VISIBLE);
                        }

                        // Only a service error shows a message, using its code. Any other
                        // throwable just ends the indicators.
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
        // orderList is handed to the adapter itself, so each change to it needs
        // notifyDataSetChanged before it shows.
        orderAdapter = new OrderAllAdapter(getActivity(), orderList);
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
        // The view fields are nulled first. The request is then disposed so its callback stops
        // running for this view.
        unbinder.unbind();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible always reloads from page 1 into an emptied list. The adapter check
        // covers a call made before onCreateView.
        if (isVisibleToUser) {
            orderList.clear();
            loadOrders(1);
            if (orderAdapter != null) {
                orderAdapter.notifyDataSetChanged();
            }
        }
    }

}
