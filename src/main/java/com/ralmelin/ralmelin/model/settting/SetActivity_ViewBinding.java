/*
 * Binds SetActivity's annotated fields to views inside a source view and routes clicks to
 * onViewClicked. The constructor looks up each id, fails if a required view is absent or of the
 * wrong type, and stores the view in the matching activity field. For the eight clickable ids it
 * also keeps a private reference and installs a DebouncingOnClickListener that forwards to
 * target.onViewClicked. unbind reverses all of this and may be called only once.
 */
package com.ralmelin.ralmelin.model.settting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelin.ralmelin.R;

/**
 * Holds the activity until unbind; a null target marks the bindings as already cleared.
 */
public class SetActivity_ViewBinding implements Unbinder {
    private SetActivity target;

    /**
     * Kept separately from the activity's fields so unbind can still detach the listeners after
     * those fields are nulled.
     */
    private View titleBackView;
    private View ivHeadView;
    private View rlNameView;
    private View rlPhoneView;
    private View rlPasswordView;
    private View rlHelpcenterView;
    private View rlAboutView;
    private View tvNextView;

    /**
     * source must contain every id bound here. Each description string names the field, and for
     * clickable views the method, for the error raised when that view is missing.
     */
    public SetActivity_ViewBinding(final SetActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        // The debouncing listener drops a click that follows too closely on another, so a fast
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that only display data get no listener and are looked up and cast in a single
        // call.
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        ivHeadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onViewClicked'");
        target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        rlNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
        target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        rlPhoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_password, "field 'rlPassword' and method 'onViewClicked'");
        target.rlPassword = Utils.castView(view, R.id.rl_password, "field 'rlPassword'", RelativeLayout.class);
        rlPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_helpcenter, "field 'rlHelpcenter' and method 'onViewClicked'");
        target.rlHelpcenter = Utils.castView(view, R.id.rl_helpcenter, "field 'rlHelpcenter'", RelativeLayout.class);
        rlHelpcenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onViewClicked'");
        target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
        rlAboutView = view;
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
        // changePwdNote and newVersion are written later by showUserInfo and checkAppVersion, so
        // both must be bound before those run.
        target.changePwdNote = Utils.findRequiredViewAsType(source, R.id.change_pwd_note, "field 'changePwdNote'", TextView.class);
        target.newVersion = Utils.findRequiredViewAsType(source, R.id.new_version, "field 'newVersion'", TextView.class);
    }

    /**
     * Nulls target before anything else, so a second call fails at once instead of working on an
     * activity whose fields are already cleared.
     */
    @Override
    public void unbind() {
        SetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's view references so they are not kept past unbind.
        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.ivHead = null;
        target.tvName = null;
        target.rlName = null;
        target.tvPhone = null;
        target.rlPhone = null;
        target.rlPassword = null;
        target.rlHelpcenter = null;
        target.rlAbout = null;
        target.tvNext = null;
        target.changePwdNote = null;
        target.newVersion = null;

        // Removing each listener cuts the link from the view back to the activity, so further
        // clicks no longer reach onViewClicked. Each reference is then dropped.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        rlNameView.setOnClickListener(null);
        rlNameView = null;
        rlPhoneView.setOnClickListener(null);
        rlPhoneView = null;
        rlPasswordView.setOnClickListener(null);
        rlPasswordView = null;
        rlHelpcenterView.setOnClickListener(null);
        rlHelpcenterView = null;
        rlAboutView.setOnClickListener(null);
        rlAboutView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
