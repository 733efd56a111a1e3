/*
 * Connects AttestationStatusActivity's annotated view fields to a root view and sends clicks on
 * the title back button, tvNext and tvNext1 to its onViewClicked. The constructor resolves each id
 * and casts it, keeping the three clickable views so unbind can strip their listeners later.
 * unbind also nulls every bound field and can succeed only once.
 */
package com.ralmelin.ralmelin.model.attestationperson;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class AttestationStatusActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null to reject a second call.
     */
    private AttestationStatusActivity target;

    /**
     * Stored only for unbind, which must still reach these views after the activity's fields are
     * cleared.
     */
    private View titleBackView;
    private View tvNextView;
    private View tvNext1View;

    public AttestationStatusActivity_ViewBinding(final AttestationStatusActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // The same handler receives all three clicks and tells them apart by the clicked view's
        // id; debouncing filters out a tap that arrives before the previous one has been
        // processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next1, "field 'tvNext1' and method 'onViewClicked'");
        target.tvNext1 = Utils.castView(view, R.id.tv_next1, "field 'tvNext1'", TextView.class);
        tvNext1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These three views carry no listener, so only their typed lookup is needed, and their
        // order relative to the clickable views does not matter.
        target.ivStatus1 = Utils.findRequiredViewAsType(source, R.id.iv_status1, "field 'ivStatus1'", ImageView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AttestationStatusActivity target = this.target;
        // Reading target into a local and clearing the field before nulling the views makes the
        // method fail fast if it is called twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.tvStatus = null;
        target.ivStatus = null;
        target.tvNext = null;
        target.tvNext1 = null;
        target.ivStatus1 = null;
        target.tvReason = null;
        target.rlBack = null;

        // Removing the listeners stops the views from holding the activity through the forwarding
        // listeners.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        tvNext1View.setOnClickListener(null);
        tvNext1View = null;
    }
}
