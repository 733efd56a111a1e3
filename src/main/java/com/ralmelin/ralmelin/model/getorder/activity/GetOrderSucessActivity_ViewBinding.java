/*
 * Binds GetOrderSucessActivity's view fields by id and connects a click on the title back area to
 * the activity's onClick, using ButterKnife's debouncing listener. unbind clears the fields,
 * removes that click listener and can be called only once.
 */
package com.ralmelin.ralmelin.model.getorder.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class GetOrderSucessActivity_ViewBinding implements Unbinder {
    private GetOrderSucessActivity target;
    /**
     * Kept only so unbind can remove the click listener it was given.
     */
    private View clickView;

    public GetOrderSucessActivity_ViewBinding(final GetOrderSucessActivity getOrderSucessActivity, View source) {
        target = getOrderSucessActivity;
        getOrderSucessActivity.bondLayout = Utils.findRequiredViewAsType(source, R.id.bond_layout, "field 'bondLayout'", LinearLayout.class);
        // The title back view is looked up once, then cast, so the same view both fills the field
        // and receives the click handler.
        View viewTitleBack = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onClick'");
        getOrderSucessActivity.titleBack = Utils.castView(viewTitleBack, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        clickView = viewTitleBack;
        // DebouncingOnClickListener drops repeated clicks that arrive before the first one is
        // handled, so one tap opens HomeActivity only once.
        viewTitleBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                getOrderSucessActivity.onClick(clickedView);
            }
        });
        getOrderSucessActivity.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        getOrderSucessActivity.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        getOrderSucessActivity.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        getOrderSucessActivity.bondMoney = Utils.findRequiredViewAsType(source, R.id.bond_money, "field 'bondMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        GetOrderSucessActivity target = this.target;
        // A second unbind throws, because target was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.bondLayout = null;
        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.tvNext = null;
        target.bondMoney = null;
        // Removing the listener drops the anonymous class's hold on the activity before the view
        // reference is released.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
