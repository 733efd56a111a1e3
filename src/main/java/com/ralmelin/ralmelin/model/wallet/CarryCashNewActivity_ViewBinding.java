/*
 * Connects CarryCashNewActivity's annotated fields to views found by id in the source view,
 * casting each one to its declared type. title_back, tv_all and tv_next each get a
 * DebouncingOnClickListener that forwards to the single onMyClick method, which branches on the
 * view id. Each of these three views is also kept in a private field so unbind can detach its
 * listener after clearing the activity's fields.
 */
package com.ralmelin.ralmelin.model.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class CarryCashNewActivity_ViewBinding implements Unbinder {
    private CarryCashNewActivity target;

    /**
     * These three views have click listeners. Keeping them here lets unbind remove those listeners
     * even after the target's matching fields are nulled.
     */
    private View titleBackView;
    private View tvAllView;
    private View tvNextView;

    public CarryCashNewActivity_ViewBinding(final CarryCashNewActivity target, View source) {
        this.target = target;

        View view;
        // The same view object is both assigned to the field and given a listener, so the lookup
        // happens only once per view.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onMyClick'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click ends in onMyClick, which reads view.getId() to decide whether
                // to finish, fill the amount or validate it.
                target.onMyClick(p0);
            }
        });
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.carrycashTv = Utils.findRequiredViewAsType(source, R.id.carrycash_tv, "field 'carrycashTv'", TextView.class);
        // carrycashEt must exist in the layout, because the activity reads its text during
        // validation and submission.
        target.carrycashEt = Utils.findRequiredViewAsType(source, R.id.carrycash_et, "field 'carrycashEt'", EditText.class);
        target.carrycashBalanceTv = Utils.findRequiredViewAsType(source, R.id.carrycash_balance_tv, "field 'carrycashBalanceTv'", TextView.class);
        // The variable view is reused for each clickable lookup, and the value assigned to its
        // stored field is what unbind later uses.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onMyClick'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onMyClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CarryCashNewActivity target = this.target;
        // Because target is cleared on the first call, calling unbind again throws
        // IllegalStateException rather than nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eight bound fields are cleared, including the three clickable ones whose listeners
        // are removed below.
        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.carrycashTv = null;
        target.carrycashEt = null;
        target.carrycashBalanceTv = null;
        target.tvAll = null;
        target.tvNext = null;

        // Removing the listeners breaks the link from the views back to the activity held by the
        // anonymous DebouncingOnClickListener classes.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
