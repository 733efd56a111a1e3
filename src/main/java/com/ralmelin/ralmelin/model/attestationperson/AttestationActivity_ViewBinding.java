/*
 * Connects AttestationActivity's annotated fields and its click handler to the views under a given
 * root view. The constructor looks up each id under source, casts the view to the field's widget
 * type and assigns it to the activity. The four clickable views are also kept here and get
 * listeners that forward to onViewClicked. unbind reverses this: it clears the activity's view
 * fields and the stored listeners, and it can succeed only once per binding.
 */
package com.ralmelin.ralmelin.model.attestationperson;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class AttestationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private AttestationActivity target;

    /**
     * These view references are kept only so unbind can remove the click listeners after the
     * activity's own fields have been nulled.
     */
    private View titleBackView;
    private View rlPersonalView;
    private View rlCompanyView;
    private View tvNextView;

    public AttestationActivity_ViewBinding(final AttestationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is absent from source, so
        // a layout missing any bound view breaks at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // DebouncingOnClickListener filters out a tap that arrives before the previous one has
        // been processed, then hands the clicked view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handler need no stored reference, so findRequiredViewAsType does the
        // lookup and the cast in one step.
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.ivPersonal = Utils.findRequiredViewAsType(source, R.id.iv_personal, "field 'ivPersonal'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_personal, "field 'rlPersonal' and method 'onViewClicked'");
        target.rlPersonal = Utils.castView(view, R.id.rl_personal, "field 'rlPersonal'", RelativeLayout.class);
        rlPersonalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ivCompany = Utils.findRequiredViewAsType(source, R.id.iv_company, "field 'ivCompany'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_company, "field 'rlCompany' and method 'onViewClicked'");
        target.rlCompany = Utils.castView(view, R.id.rl_company, "field 'rlCompany'", RelativeLayout.class);
        rlCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        AttestationActivity target = this.target;
        // Checking target and clearing it first makes a second unbind call throw instead of
        // touching the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.ivPersonal = null;
        target.rlPersonal = null;
        target.ivCompany = null;
        target.rlCompany = null;
        target.ll1 = null;
        target.tvNext = null;

        // Detaching the listeners removes the views' references to the activity, which each
        // forwarding listener captures.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        rlPersonalView.setOnClickListener(null);
        rlPersonalView = null;
        rlCompanyView.setOnClickListener(null);
        rlCompanyView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
