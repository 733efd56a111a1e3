/*
 * Wires the car-type screen's views into its activity and detaches them again. The constructor
 * looks up back, title views, the grid and next by id and assigns them to the target; back and
 * next also get a listener that calls the target's onViewClicked. Grid item taps are not wired
 * here. unbind nulls the activity's fields and removes the two listeners, and may run only once.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class ChooseCarTypeActivity_ViewBinding implements Unbinder {
    private ChooseCarTypeActivity target;
    /**
     * Both saved views exist only so unbind can clear their listeners.
     */
    private View titleBackView;
    private View tvNextView;


    public ChooseCarTypeActivity_ViewBinding(ChooseCarTypeActivity target, View source) {
        this.target = target;

        // Throws if the root lacks this id, failing at bind time instead of later.
        View view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        this.titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        // The grid is only assigned; the activity sets its adapter and item listener itself.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
        View view2 = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view2, R.id.tv_next, "field 'tvNext'", TextView.class);
        this.tvNextView = view2;
        // Debounced so a quick double tap on next posts one event.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ChooseCarTypeActivity target = this.target;
        if (target == null) {
            // Reached on a second unbind, before any field is touched.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.gridView = null;
        target.tvNext = null;
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }

}
