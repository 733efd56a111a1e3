/*
 * Binds an activity's layout to its fields. The constructor finds each required view in the source
 * hierarchy, casts it to the field's type and stores it on the activity. Clicks on four of these
 * views go through debouncing listeners to the activity's single onClick. Those four views are
 * also kept here so that unbind can detach their listeners after it nulls the activity's fields.
 * unbind may run only once per binding.
 */
package com.ralmelin.ralmelin.model.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmelin.ralmelin.R;

/**
 * <p>pkg：com.ralmelin.ralmelin.model.wallet</p>
 * <P>类描述：订单提现页面的视图绑定</P>
 */
public class OrderCarryCashActivity_ViewBinding implements Unbinder {
    private OrderCarryCashActivity target;
    /**
     * These are the views that got click listeners. They are kept as raw Views only so that unbind
     * can detach those listeners later.
     */
    private View viewTitleBack;
    private View viewCheckCar;
    private View viewCheckAll;
    private View viewCarryCash;

    public OrderCarryCashActivity_ViewBinding(final OrderCarryCashActivity target, View source) {
        // The target is held until unbind. A null target is how unbind knows the bindings were
        // already cleared.
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source. The description string is
        // what appears in that error message.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        viewTitleBack = view;
        // The debouncing listener ignores a click that comes before the previous click has been
        // handled, so a rapid double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The same onClick handles all four clickable views, so the activity must tell
                // them apart by the id of v.
                target.onClick(v);
            }
        });
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        // layoutBlue is stored as a plain View, so no cast is checked here.
        target.layoutBlue = Utils.findRequiredView(source, R.id.layout_blue, "field 'layoutBlue'");
        target.tvChooseOrder = Utils.findRequiredViewAsType(source, R.id.tv_choose_order, "field 'tvChooseOrder'", TextView.class);
        target.carNo = Utils.findRequiredViewAsType(source, R.id.car_no, "field 'carNo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.check_car, "field 'checkCar' and method 'onClick'");
        target.checkCar = Utils.castView(view, R.id.check_car, "field 'checkCar'", LinearLayout.class);
        viewCheckCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onClick'");
        // castView throws if the view found under this id is not a CheckBox. This keeps a layout
        // mismatch from failing later at some other point.
        target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
        viewCheckAll = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.totalMoney = Utils.findRequiredViewAsType(source, R.id.total_money, "field 'totalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.carry_cash, "field 'carryCash' and method 'onClick'");
        target.carryCash = Utils.castView(view, R.id.carry_cash, "field 'carryCash'", Button.class);
        viewCarryCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rlFunction = Utils.findRequiredViewAsType(source, R.id.rl_function, "field 'rlFunction'", LinearLayout.class);
        target.itemRecycleview = Utils.findRequiredViewAsType(source, R.id.item_recycleview, "field 'itemRecycleview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.sipnner = Utils.findRequiredViewAsType(source, R.id.sipnner, "field 'sipnner'", Spinner.class);
    }

    @Override
    public void unbind() {
        OrderCarryCashActivity target = this.target;
        // A second call fails here instead of silently nulling fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so this binding no longer holds the
        // activity.
        this.target = null;

        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.layoutBlue = null;
        target.tvChooseOrder = null;
        target.carNo = null;
        target.checkCar = null;
        target.checkAll = null;
        target.totalMoney = null;
        target.carryCash = null;
        target.rlFunction = null;
        target.itemRecycleview = null;
        target.refreshLayout = null;
        target.rlEmpty = null;
        target.sipnner = null;

        // Each listener's closure captures the activity. Removing the listeners stops later clicks
        // from reaching onClick after the fields are null.
        viewTitleBack.setOnClickListener(null);
        viewTitleBack = null;
        viewCheckCar.setOnClickListener(null);
        viewCheckCar = null;
        viewCheckAll.setOnClickListener(null);
        viewCheckAll = null;
        viewCarryCash.setOnClickListener(null);
        viewCarryCash = null;
    }
}
