/*
 * Connects AttestationCompanyTwoActivity to its layout for ButterKnife. The constructor finds each
 * required view by id, casts it to the field's type and stores it in the activity, and unbind
 * reverses this. Only title_back and tv_next1 get click handlers, both routed to onViewClicked,
 * which switches on the view id.
 */
package com.ralmelin.ralmelin.model.attestationcompany;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class AttestationCompanyTwoActivity_ViewBinding implements Unbinder {
    private AttestationCompanyTwoActivity target;

    /**
     * References to the two clickable views are kept so unbind can remove their listeners after
     * the activity fields are cleared.
     */
    private View titleBackView;
    private View tvNext1View;

    public AttestationCompanyTwoActivity_ViewBinding(final AttestationCompanyTwoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is missing from the layout,
        // so layout ids and field names must stay in step.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.etLegalperson = Utils.findRequiredViewAsType(source, R.id.et_legalperson, "field 'etLegalperson'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etLegalpersonidcard = Utils.findRequiredViewAsType(source, R.id.et_legalpersonidcard, "field 'etLegalpersonidcard'", EditText.class);
        target.rlPersonal = Utils.findRequiredViewAsType(source, R.id.rl_personal, "field 'rlPersonal'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_next1, "field 'tvNext1' and method 'onViewClicked'");
        target.tvNext1 = Utils.castView(view, R.id.tv_next1, "field 'tvNext1'", TextView.class);
        tvNext1View = view;
        // DebouncingOnClickListener ignores further clicks arriving right after one is handled,
        // which limits repeated submits from tv_next1.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AttestationCompanyTwoActivity target = this.target;
        // A second unbind call throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.etLegalperson = null;
        target.etPhone = null;
        target.etLegalpersonidcard = null;
        target.rlPersonal = null;
        target.tvNext1 = null;

        // Listeners are removed so these views no longer hold the anonymous classes that reference
        // the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        tvNext1View.setOnClickListener(null);
        tvNext1View = null;
    }
}
