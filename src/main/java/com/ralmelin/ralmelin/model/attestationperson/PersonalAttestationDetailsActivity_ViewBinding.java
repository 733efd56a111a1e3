/*
 * Connects a PersonalAttestationDetailsActivity to its layout views. The constructor finds and
 * casts each required view into the target's fields, and routes clicks on the back and next views
 * to target.onViewClicked. unbind clears those fields and listeners, and throws if called a second
 * time.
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

public class PersonalAttestationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind. Null means the bindings are already gone.
     */
    private PersonalAttestationDetailsActivity target;

    private View titleBackView;
    private View tvNextView;

    public PersonalAttestationDetailsActivity_ViewBinding(PersonalAttestationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // The back view is found and cast in separate steps so the raw View can be kept and its
        // listener removed in unbind.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // The debouncing listener ignores rapid repeat taps, so finish or the next screen's launch
        // runs once per burst of clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These fields only display data and get no listener. Each must exist in source with the
        // stated type or binding fails here.
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.ivIdcard = Utils.findRequiredViewAsType(source, R.id.iv_idcard, "field 'ivIdcard'", ImageView.class);
        target.tvIdcard1 = Utils.findRequiredViewAsType(source, R.id.tv_idcard1, "field 'tvIdcard1'", TextView.class);
        target.ivIdcardhand = Utils.findRequiredViewAsType(source, R.id.iv_idcardhand, "field 'ivIdcardhand'", ImageView.class);
        target.tvIdcardhand = Utils.findRequiredViewAsType(source, R.id.tv_idcardhand, "field 'tvIdcardhand'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalAttestationDetailsActivity target = this.target;
        // A repeated unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.tvName = null;
        target.tvIdcard = null;
        target.ivIdcard = null;
        target.tvIdcard1 = null;
        target.ivIdcardhand = null;
        target.tvIdcardhand = null;
        target.tvNext = null;

        // Only the two views with click handlers need their listeners removed. Clearing the
        // references afterwards drops the binding's last hold on the layout.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
