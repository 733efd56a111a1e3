/*
 * Shows one order-manager tab as a paged list of orders with pull-to-refresh, fetched from
 * ApiService3.getCurrentOrderList with the fixed argument "2". Loaded pages pile up in orderList,
 * which the adapter shares, so every load clears or appends to that list and then notifies the
 * adapter. Becoming visible, pulling down and pulling up all go through loadData, which first
 * cancels any request still running. Each reply sets recordCount and pageIndex, and these decide
 * whether a later pull-up fetches another page. The host activity gives the car id on each load
 * and gets the total count through setLength.
 */
package com.ralmelin.ralmelin.model.ordermanager.fragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ralmelin.ralmelin.model.ordermanager.adapter.OrderTransportingAdapter;
import com.ralmelin.ralmelin.utils.SPUtils;
import com.ralmelin.ralmelin.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */

@SuppressLint("ValidFragment")
public class TransportingFragment extends BaseFragment {

    /**
     * Host screen. It is read for carId on every load and is told the record count. Set by the
     * constructor, or by onAttach when the no-argument constructor was used.
     */
    private MyOrderManagerActivity activity;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_1)
    ImageView iv1;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    Unbinder unbinder;

    private boolean autoLoad = true;

    /**
     * Shared with the adapter as its backing list. It is changed in place (cleared or appended)
     * and never replaced, and each change is followed by notifyDataSetChanged.
     */
    private List<OrderDetail> orderList = new ArrayList<>();
    private LinearLayoutManager layoutManager;
    private OrderTransportingAdapter adapter;
    private View rootView;
    /**
     * Only one of userId and driverId carries the stored id. When the is_driver flag is "3", the
     * id moves to driverId and userId becomes empty; otherwise driverId stays null.
     */
    private String userId;
    private String driverId;
    private String token;
    /**
     * The one request that can be running; it is disposed before each new load and when the view
     * is destroyed.
     */
    private Disposable disposable;
    /**
     * Total record count and last loaded page as the server reports them. Both are 0 until the
     * first successful reply.
     */
    private int recordCount;
    private int pageIndex;

    @SuppressLint("ValidFragment")
    public TransportingFragment(MyOrderManagerActivity activity) {
        this.activity = activity;
        userId = activity.userId;
        // Same id split as in onAttach, done here at once because this path already has the
        // activity.
        if ("3".equals(SPUtils.get(activity, "is_driver", ""))) {
            driverId = userId;
            userId = "";
        }

    }

    /**
     * The system builds the tab with this constructor when it restores the screen. onAttach then
     * takes the new activity and reads the same stored values as the other constructor.
     */
    public TransportingFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the no-argument constructor leaves activity null, so this branch restores state
        // after the system rebuilds the tab. The cast throws ClassCastException if the host is
        // another activity type, and the id is read from stored preferences instead of
        // activity.userId.
        if (activity == null) {
            activity = (MyOrderManagerActivity) context;
            userId = (String) SPUtils.get(activity, "user_id", "");
            if ("3".equals(SPUtils.get(activity, "is_driver", ""))) {
                driverId = userId;
                userId = "";
            }
        }
    }

    /**
     * 下拉刷新
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // When the list already holds every record the server reported, no request is
                // sent. With recordCount 25 and 25 rows shown, the spinner ends and a toast
                // appears; with 20 rows and pageIndex 2, page 3 is requested instead.
                if (orderList.size() >= recordCount) {
                    refreshLayout.finishLoadMore();
                    ToastUtil.showShortCenter(activity, activity.getString(R.string.no_more_data));
                } else {
                    loadData(pageIndex + 1);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first makes the old rows vanish at once, and page 1 then rebuilds the
                // list instead of appending to stale rows.
                orderList.clear();
                adapter.notifyDataSetChanged();
                loadData(1);
            }
        });
    }

    /**
     * 加载指定页的订单列表数据
     */
    private void loadData(final int page_index) {
        // Read on every call, so a car change on the activity applies to the next page requested.
        token = activity.carId;
        // Dropping the previous subscription stops a late reply from an older page or refresh from
        // appending rows after a newer request has started.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = RxService.createApi(ApiService3.class).getCurrentOrderList(new GetCurrentOrderListParams(userId, driverId, "2", "10", page_index + "", token))
            .compose(RxHelper.<GetOrderManagerListResult>handleResult())
            .subscribe(new Consumer<GetOrderManagerListResult>() {
                @Override
                public void accept(GetOrderManagerListResult mMyOrderManagerList) {
                    // Ends whichever spinner started this load. The null check covers a reply that
                    // arrives after the bound views were cleared.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                    // recordCount is the overall total, not the page size. It drives the load-more
                    // check and the count shown by the activity.
                    recordCount = mMyOrderManagerList.getPage().getRecord();
                    activity.setLength(recordCount + "");
                    pageIndex = mMyOrderManagerList.getPage().getPageIndex();
                    // A zero total shows the empty placeholder and leaves orderList as it is.
                    if (recordCount == 0) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        recycle.setVisibility(View.GONE);
                    } else {
                        rlEmpty.setVisibility(View.GONE);
                        recycle.setVisibility(View.VISIBLE);
                        // Appends rather than replaces. The refresh paths clear the list before
                        // loading page 1, so page 1 starts from empty and later pages add to it.
                        orderList.addAll(mMyOrderManagerList.getSudiOrder());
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
                    // On failure, rows already loaded stay on screen; the empty view appears only
                    // if nothing has been loaded yet.
                    if (orderList.size() == 0) {
                        rlEmpty.setVisibility(View.VISIBLE);
                        recycle.setVisibility(View.GONE);
                    } else {
                        rlEmpty.setVisibility(View.GONE);
                        recycle.setVisibility(View.VISIBLE);

                    }
                    // Only an ApiException reaches the user, shown as its code; any other
                    // Throwable just stops the spinners.
                    if (throwable instanceof ApiException) {
                        ToastUtil.showShortCenter(activity, ((ApiException) throwable).getCode());
                    }
                }
            });
    }

    /**
     * Connects orderList to the adapter. It must run after ButterKnife.bind because it uses the
     * bound recycle view.
     */
    private void initRecycler() {
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        adapter = new OrderTransportingAdapter(getActivity(), orderList);
        recycle.setAdapter(adapter);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // Order matters: bind sets the view fields that initRefresh and initRecycler then use.
        rootView = inflater.inflate(R.layout.fragment_orderall, container, false);
        unbinder = ButterKnife.bind(TransportingFragment.this, rootView);
        initRefresh();
        initRecycler();
        return rootView;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The request is then disposed so its callbacks stop running
        // against a destroyed view.
        unbinder.unbind();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    @Override public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the tab is shown, it reloads from page 1. This can run before onCreateView
        // while adapter is still null, hence the check.
        if (isVisibleToUser) {
            orderList.clear();
            loadData(1);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

}
