/*
 * Wires the carrying-capacity screen's views into its activity and detaches them again. The
 * constructor looks up each view by id under the given root and stores it on the target. Back,
 * both clear icons and next also get a listener that calls the target's onViewClicked, which
 * switches on the view id. Those four views are kept here as well so unbind can remove their
 * listeners; the two input fields and title views are only assigned. unbind may run once.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class CarryingCapacityActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; the null check there relies on it.
     */
    private CarryingCapacityActivity target;
    /**
     * Held only so unbind can reach the view after the activity's reference is gone.
     */
    private View titleBackView;
    private View ivClear1View;
    private View ivClear2View;
    private View tvNextView;


    public CarryingCapacityActivity_ViewBinding(CarryingCapacityActivity target, View source) {
        this.target = target;

        // Throws if the id is missing from the root, so a layout mismatch fails during onCreate
        // rather than with a null field later.
        View view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        this.titleBackView = view;
        // The debouncing listener keeps a rapid double tap from finishing the screen or posting
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_clear1, "field 'ivClear1' and method 'onViewClicked'");
        target.ivClear1 = Utils.castView(view2, R.id.iv_clear1, "field 'ivClear1'", ImageView.class);
        this.ivClear1View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Input fields need no listener here; their text is read by the activity when next is
        // pressed.
        target.etCarweight = Utils.findRequiredViewAsType(source, R.id.et_carweight, "field 'etCarweight'", EditText.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_clear2, "field 'ivClear2' and method 'onViewClicked'");
        target.ivClear2 = Utils.castView(view3, R.id.iv_clear2, "field 'ivClear2'", ImageView.class);
        this.ivClear2View = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etCarspace = Utils.findRequiredViewAsType(source, R.id.et_carspace, "field 'etCarspace'", EditText.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view4, R.id.tv_next, "field 'tvNext'", TextView.class);
        this.tvNextView = view4;
        // Next goes through the same handler, which validates both inputs before posting.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarryingCapacityActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind, before any field is touched.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so any later call hits the guard.
        this.target = null;
        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.ivClear1 = null;
        target.etCarweight = null;
        target.ivClear2 = null;
        target.etCarspace = null;
        target.tvNext = null;
        // Listener removal comes after the activity's fields are nulled, using this object's own
        // saved views.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        ivClear1View.setOnClickListener(null);
        ivClear1View = null;
        ivClear2View.setOnClickListener(null);
        ivClear2View = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }

}
