/*
 * Connects a PersonAttestationActivity to the views in its layout. The constructor looks up each
 * required view by id in source, casts it into the matching target field, and for the four
 * clickable views keeps a reference and installs a listener that forwards to target.onViewClicked.
 * unbind reverses this: it nulls every target field and removes those listeners, and it can run
 * only once.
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

public class PersonAttestationActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind. A null value marks this binding as
     * already unbound.
     */
    private PersonAttestationActivity target;

    /**
     * These four views are kept only so unbind can remove the click listeners installed on them.
     */
    private View titleBackView;
    private View ivIdcardView;
    private View ivIdcardhandView;
    private View tvNextView;

    public PersonAttestationActivity_ViewBinding(PersonAttestationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent from source. The description string names the
        // field and method for that error message.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls onViewClicked once. All four clickable views share the same target method, which
        // tells them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are found and cast in one step. A missing id or a view of
        // the wrong type fails here, when the binding is built.
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl1'", RelativeLayout.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.rl2 = Utils.findRequiredViewAsType(source, R.id.rl_2, "field 'rl2'", RelativeLayout.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_idcard, "field 'ivIdcard' and method 'onViewClicked'");
        target.ivIdcard = Utils.castView(view, R.id.iv_idcard, "field 'ivIdcard'", ImageView.class);
        ivIdcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_idcardhand, "field 'ivIdcardhand' and method 'onViewClicked'");
        target.ivIdcardhand = Utils.castView(view, R.id.iv_idcardhand, "field 'ivIdcardhand'", ImageView.class);
        ivIdcardhandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // etName and etIdcard are bound with the type TextView, so the target fields must accept a
        // TextView.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", TextView.class);
        target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", TextView.class);
        target.tvIdcard = Utils.findRequiredViewAsType(source, R.id.tv_idcard, "field 'tvIdcard'", TextView.class);
        target.tvIdcardhand = Utils.findRequiredViewAsType(source, R.id.tv_idcardhand, "field 'tvIdcardhand'", TextView.class);
    }

    @Override
    public void unbind() {
        PersonAttestationActivity target = this.target;
        // A second unbind call throws here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before its fields are nulled, so this binding no longer
        // holds the activity once the method returns.
        this.target = null;

        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.tv1 = null;
        target.rl1 = null;
        target.tv3 = null;
        target.tv2 = null;
        target.rl2 = null;
        target.tv4 = null;
        target.ivIdcard = null;
        target.tv5 = null;
        target.ivIdcardhand = null;
        target.tvNext = null;
        target.etName = null;
        target.etIdcard = null;
        target.tvIdcard = null;
        target.tvIdcardhand = null;

        // Each listener is removed before its view reference is dropped, so no view keeps a
        // callback into the released target.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        ivIdcardView.setOnClickListener(null);
        ivIdcardView = null;
        ivIdcardhandView.setOnClickListener(null);
        ivIdcardhandView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
