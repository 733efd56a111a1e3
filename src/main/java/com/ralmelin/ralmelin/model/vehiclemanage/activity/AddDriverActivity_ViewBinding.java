/*
 * Connects an AddDriverActivity to its layout. The constructor finds each required view by id in
 * source, casts it into the activity field, and routes clicks on the back, next and send-code
 * views through a debouncing listener to onViewClicked. Those three views are kept here so unbind
 * can remove their listeners after clearing the activity's fields; a second unbind throws.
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

public class AddDriverActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check in unbind relies on this.
     */
    private AddDriverActivity target;
    private View titleBackView;
    private View tvNextView;
    private View sendVerifyCodeView;

    public AddDriverActivity_ViewBinding(final AddDriverActivity target, View source) {
        this.target = target;
        View view;
        // A missing id, or a view of the wrong class, makes these lookups throw at once with the
        // field and method named in the given description.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // Rapid repeated taps are collapsed by the debouncing listener, so onViewClicked sees one
        // click and tells the three views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.etDrivername = Utils.findRequiredViewAsType(source, R.id.et_drivername, "field 'etDrivername'", EditText.class);
        target.etDriverno = Utils.findRequiredViewAsType(source, R.id.et_driverno, "field 'etDriverno'", EditText.class);
        target.etDriveraccount = Utils.findRequiredViewAsType(source, R.id.et_driveraccount, "field 'etDriveraccount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // verifyCode gets no listener; the activity reads its text only when the next button is
        // pressed.
        target.verifyCode = Utils.findRequiredViewAsType(source, R.id.verify_code, "field 'verifyCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.send_verify_code, "field 'sendVerifyCode' and method 'onViewClicked'");
        target.sendVerifyCode = Utils.castView(view, R.id.send_verify_code, "field 'sendVerifyCode'", TextView.class);
        sendVerifyCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // this.target is cleared before the fields so that any later call fails the null check and
        // throws.
        AddDriverActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.etDrivername = null;
        target.etDriverno = null;
        target.etDriveraccount = null;
        target.tvNext = null;
        target.verifyCode = null;
        target.sendVerifyCode = null;
        // Listeners are removed through the saved views because the activity fields are already
        // null; this drops the listeners' hold on the activity.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        sendVerifyCodeView.setOnClickListener(null);
        sendVerifyCodeView = null;
    }
}
