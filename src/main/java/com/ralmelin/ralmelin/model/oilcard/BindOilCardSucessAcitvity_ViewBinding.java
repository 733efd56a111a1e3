/*
 * Does the view binding for BindOilCardSucessAcitvity. The constructor looks up each annotated
 * view in the given source view, stores it in the activity's field, and attaches click listeners
 * that forward to onMyClick for the back area, the phone text and the done button. unbind undoes
 * this by nulling the activity's view fields and detaching the three listeners, and can succeed
 * only once per binding.
 */
package com.ralmelin.ralmelin.model.oilcard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

public class BindOilCardSucessAcitvity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value is how a second unbind is detected.
     */
    private BindOilCardSucessAcitvity target;

    /**
     * The clickable views are also kept here, because unbind nulls the activity's fields before it
     * removes the listeners.
     */
    private View titleBackView;
    private View tvPhoneView;
    private View btDoneView;

    public BindOilCardSucessAcitvity_ViewBinding(final BindOilCardSucessAcitvity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is not found in source; the text names the field and
        // method for that error message.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onMyClick'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // The debouncing listener ignores further clicks until it is re-enabled on the main
        // thread, so a quick double tap calls onMyClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyClick(p0);
            }
        });
        // Views without a click handler are looked up and cast to the field type in one step.
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.joinandroborderresultIv = Utils.findRequiredViewAsType(source, R.id.joinandroborderresult_iv, "field 'joinandroborderresultIv'", ImageView.class);
        target.joinandroborderresultTv = Utils.findRequiredViewAsType(source, R.id.joinandroborderresult_tv, "field 'joinandroborderresultTv'", TextView.class);
        target.joinandroborderresultRl = Utils.findRequiredViewAsType(source, R.id.joinandroborderresult_rl, "field 'joinandroborderresultRl'", RelativeLayout.class);
        target.joinandroborderresultNoteTv = Utils.findRequiredViewAsType(source, R.id.joinandroborderresult_note_tv, "field 'joinandroborderresultNoteTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onMyClick'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        tvPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyClick(p0);
            }
        });
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_done, "field 'btDone' and method 'onMyClick'");
        target.btDone = Utils.castView(view, R.id.bt_done, "field 'btDone'", Button.class);
        btDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindOilCardSucessAcitvity target = this.target;
        // Calling unbind twice throws here instead of failing on the nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.joinandroborderresultIv = null;
        target.joinandroborderresultTv = null;
        target.joinandroborderresultRl = null;
        target.joinandroborderresultNoteTv = null;
        target.tvPhone = null;
        target.llPhone = null;
        target.btDone = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        tvPhoneView.setOnClickListener(null);
        tvPhoneView = null;
        btDoneView.setOnClickListener(null);
        btDoneView = null;
    }
}
