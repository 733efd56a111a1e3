/*
 * Does the view binding for BindingOilCardActivity. The constructor finds each annotated view in
 * source, stores it in the activity's field, and attaches debouncing click listeners that call
 * onViewClicked for the back area, the plate field and the bind button. unbind clears those fields
 * and listeners and throws if called a second time.
 */
package com.ralmelin.ralmelin.model.oilcard;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class BindingOilCardActivity_ViewBinding implements Unbinder {
    private BindingOilCardActivity target;

    private View titleBackView;
    /**
     * The plate field is kept here because, unlike the card field, it carries a click listener
     * that reaches onViewClicked.
     */
    private View etPlantnumberView;
    private View bindingcardView;

    public BindingOilCardActivity_ViewBinding(final BindingOilCardActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.etOilcard = Utils.findRequiredViewAsType(source, R.id.et_oilcard, "field 'etOilcard'", EditText.class);
        // Looked up with findRequiredView and cast separately, since the same view also needs the
        // listener set below.
        view = Utils.findRequiredView(source, R.id.et_plantnumber, "field 'etPlantnumber' and method 'onViewClicked'");
        target.etPlantnumber = Utils.castView(view, R.id.et_plantnumber, "field 'etPlantnumber'", EditText.class);
        etPlantnumberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bindingcard, "field 'bindingcard' and method 'onViewClicked'");
        target.bindingcard = Utils.castView(view, R.id.bindingcard, "field 'bindingcard'", Button.class);
        bindingcardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rlPlant is only bound, with no listener, so unbind has nothing to detach for it.
        target.rlPlant = Utils.findRequiredViewAsType(source, R.id.rl_plant, "field 'rlPlant'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BindingOilCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the exception above.
        this.target = null;

        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.etOilcard = null;
        target.etPlantnumber = null;
        target.bindingcard = null;
        target.rlPlant = null;

        // Listeners are detached through the saved views because the activity fields were nulled
        // just above.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        etPlantnumberView.setOnClickListener(null);
        etPlantnumberView = null;
        bindingcardView.setOnClickListener(null);
        bindingcardView = null;
    }
}
