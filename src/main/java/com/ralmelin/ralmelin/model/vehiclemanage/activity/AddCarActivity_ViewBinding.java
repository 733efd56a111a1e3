/*
 * Connects an AddCarActivity to the views of its layout and later releases them. The constructor
 * looks up each required view by id inside source, type-checks it and stores it in the matching
 * activity field. For seven of those views it also installs a click listener that forwards to the
 * activity's single onViewClicked handler. Those seven views are kept in this object's own fields
 * so that unbind can detach their listeners; unbind may be called only once, and afterwards the
 * activity's view fields are null again.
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

/**
 * Holds the target only between construction and unbind; a null target marks bindings that were
 * already cleared.
 */
public class AddCarActivity_ViewBinding implements Unbinder {
    private AddCarActivity target;
    /**
     * Each of these fields keeps a view that received a click listener, so unbind can remove the
     * listener even after the activity's own field has been nulled.
     */
    private View titleBackView;
    private View tvProvinceView;
    private View tvCarimageView;
    private View tvNextView;
    private View etCartypeView;
    private View etCarinfoView;
    private View etCarweightView;

    public AddCarActivity_ViewBinding(final AddCarActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws an exception carrying the given description when no view with
        // this id exists in source, so a layout without the id stops binding here instead of
        // leaving a null field.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        // castView checks the found view against RelativeLayout and throws on a mismatch, rather
        // than letting a ClassCastException surface later.
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // The debouncing listener drops extra clicks that arrive before the previous one has been
        // dispatched, so a quick double tap calls onViewClicked once; the handler must tell the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click handler are only looked up and cast; nothing is kept for them here
        // because unbind has no listener to remove from them.
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
        target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
        tvProvinceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etRoadcode = Utils.findRequiredViewAsType(source, R.id.et_roadcode, "field 'etRoadcode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_carimage, "field 'tvCarimage' and method 'onViewClicked'");
        target.tvCarimage = Utils.castView(view, R.id.tv_carimage, "field 'tvCarimage'", TextView.class);
        tvCarimageView = view;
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
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        // etCartype, etCarinfo and etCarweight are edit fields yet are wired to onViewClicked like
        // buttons, so taps on them reach the same handler as the back and next buttons.
        view = Utils.findRequiredView(source, R.id.et_cartype, "field 'etCartype' and method 'onViewClicked'");
        target.etCartype = Utils.castView(view, R.id.et_cartype, "field 'etCartype'", EditText.class);
        etCartypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_carinfo, "field 'etCarinfo' and method 'onViewClicked'");
        target.etCarinfo = Utils.castView(view, R.id.et_carinfo, "field 'etCarinfo'", EditText.class);
        etCarinfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_carweight, "field 'etCarweight' and method 'onViewClicked'");
        target.etCarweight = Utils.castView(view, R.id.et_carweight, "field 'etCarweight'", EditText.class);
        etCarweightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying the target to a local lets the method null this.target first, so a second call
        // fails the null check and throws instead of running again.
        AddCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.tvProvince = null;
        target.etName = null;
        target.etRoadcode = null;
        target.tvCarimage = null;
        target.tvNext = null;
        target.tv3 = null;
        target.etCartype = null;
        target.etCarinfo = null;
        target.etCarweight = null;
        // Listeners are removed through the saved views because the activity fields were just set
        // to null; clearing them drops the listeners' hold on the released activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        tvProvinceView.setOnClickListener(null);
        tvProvinceView = null;
        tvCarimageView.setOnClickListener(null);
        tvCarimageView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        etCartypeView.setOnClickListener(null);
        etCartypeView = null;
        etCarinfoView.setOnClickListener(null);
        etCarinfoView = null;
        etCarweightView.setOnClickListener(null);
        etCarweightView = null;
    }
}
