/*
 * Wires the car-image screen's views into its activity and later detaches them. The constructor
 * looks up each view by id under the given root, casts it to the field's declared type and stores
 * it on the target. The five clickable views (back, the three image slots and next) also get a
 * listener that forwards to the target's single onViewClicked, which tells them apart by view id.
 * Those five views are also kept in this object's own fields so unbind can remove their listeners
 * after the activity's fields are cleared. unbind may be called at most once.
 */
package com.ralmelin.ralmelin.model.vehiclemanage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class CarImageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind and used there to detect a second call.
     */
    private CarImageActivity target;
    /**
     * Held only so unbind can still reach the view to remove its listener after the activity's
     * field has been nulled.
     */
    private View titleBackView;
    private View ivDrivinglicenceView;
    private View ivPermitView;
    private View ivCarimageView;
    private View tvNextView;


    public CarImageActivity_ViewBinding(CarImageActivity target, View source) {
        this.target = target;

        // Throws if the root has no view with this id, so a layout that drops it fails at bind
        // time rather than later with a null field. The description string names the field and
        // method for that error message.
        View view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // The debouncing listener collapses taps that arrive in quick succession, so one gesture
        // does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views get no listener and no field here, because unbind only has to null
        // the activity's reference.
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_drivinglicence, "field 'ivDrivinglicence' and method 'onViewClicked'");
        target.ivDrivinglicence = Utils.castView(view2, R.id.iv_drivinglicence, "field 'ivDrivinglicence'", ImageView.class);
        ivDrivinglicenceView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDrivinglicence = Utils.findRequiredViewAsType(source, R.id.tv_drivinglicence, "field 'tvDrivinglicence'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.iv_permit, "field 'ivPermit' and method 'onViewClicked'");
        target.ivPermit = Utils.castView(view3, R.id.iv_permit, "field 'ivPermit'", ImageView.class);
        ivPermitView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPermit = Utils.findRequiredViewAsType(source, R.id.tv_permit, "field 'tvPermit'", TextView.class);
        // Each image slot routes to the same handler as back and next, so adding a slot means
        // adding its id to the activity's switch as well.
        View view4 = Utils.findRequiredView(source, R.id.iv_carimage, "field 'ivCarimage' and method 'onViewClicked'");
        target.ivCarimage = Utils.castView(view4, R.id.iv_carimage, "field 'ivCarimage'", ImageView.class);
        ivCarimageView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCarimage = Utils.findRequiredViewAsType(source, R.id.tv_carimage, "field 'tvCarimage'", TextView.class);
        View view5 = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view5, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    }

    @Override
    public void unbind() {
        CarImageActivity target = this.target;
        if (target == null) {
            // A second unbind ends here instead of dereferencing fields that were already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so the guard above trips on any later call.
        this.target = null;
        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.ivDrivinglicence = null;
        target.tvDrivinglicence = null;
        target.ivPermit = null;
        target.tvPermit = null;
        target.ivCarimage = null;
        target.tvCarimage = null;
        target.tvNext = null;
        target.tv2 = null;
        // Removing each listener drops the reference from the view to the anonymous listener, and
        // through it to the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        ivDrivinglicenceView.setOnClickListener(null);
        ivDrivinglicenceView = null;
        ivPermitView.setOnClickListener(null);
        ivPermitView = null;
        ivCarimageView.setOnClickListener(null);
        ivCarimageView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }

}
