/*
 * Binds MyCarActivity's view fields and click handlers to a root view, and later releases them.
 * The constructor finds each required view by id, casts it to its field type and assigns it on the
 * target. The back, add and service-phone views also get click listeners that all forward to
 * onViewClicked. unbind reverses all of this once and rejects a second call.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmelin.ralmelin.R;

public class MyCarActivity_ViewBinding implements Unbinder {
    private MyCarActivity target;

    /**
     * Kept so that unbind can remove the click listeners from these three views.
     */
    private View titleBackView;
    private View addView;
    private View serviceView;

    public MyCarActivity_ViewBinding(MyCarActivity target, View view) {
        this.target = target;

        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        View titleBackSource = Utils.findRequiredView(view, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(titleBackSource, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = titleBackSource;
        // The debouncing listener drops rapid repeat clicks, so a quick double tap does not start
        // the same screen twice.
        titleBackSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.titleContext = Utils.findRequiredViewAsType(view, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(view, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.mybankcardTv = Utils.findRequiredViewAsType(view, R.id.mybankcard_tv, "field 'mybankcardTv'", TextView.class);
        target.certificationRl = Utils.findRequiredViewAsType(view, R.id.certification_rl, "field 'certificationRl'", RelativeLayout.class);

        View addSource = Utils.findRequiredView(view, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        target.tvAdd = Utils.castView(addSource, R.id.tv_add, "field 'tvAdd'", TextView.class);
        addView = addSource;
        addSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.recycle = Utils.findRequiredViewAsType(view, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(view, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);

        View serviceSource = Utils.findRequiredView(view, R.id.service_phone, "field 'servicePhone' and method 'onViewClicked'");
        target.servicePhone = Utils.castView(serviceSource, R.id.service_phone, "field 'servicePhone'", TextView.class);
        serviceView = serviceSource;
        serviceSource.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        MyCarActivity target = this.target;
        // Clearing target first makes a second unbind fail fast with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's bound fields are null; the refreshLayout null checks in
        // MyCarActivity's callbacks cover that case.
        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.mybankcardTv = null;
        target.certificationRl = null;
        target.tvAdd = null;
        target.recycle = null;
        target.refreshLayout = null;
        target.servicePhone = null;

        // Listeners are removed so these views no longer hold a reference back to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;

        addView.setOnClickListener(null);
        addView = null;

        serviceView.setOnClickListener(null);
        serviceView = null;
    }
}
