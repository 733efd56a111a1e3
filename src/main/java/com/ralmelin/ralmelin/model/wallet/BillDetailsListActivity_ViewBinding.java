/*
 * Connects BillDetailsListActivity's annotated fields to views found by id inside the source view,
 * casting each one to its declared type. Clicks on title_back reach onMyClick through a
 * DebouncingOnClickListener. unbind reverses this by clearing the fields and that listener.
 */
package com.ralmelin.ralmelin.model.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmelin.ralmelin.R;

public class BillDetailsListActivity_ViewBinding implements Unbinder {
    private BillDetailsListActivity target;

    /**
     * Kept so that unbind can remove the click listener from title_back after the target's own
     * field is cleared.
     */
    private View titleBackView;

    public BillDetailsListActivity_ViewBinding(final BillDetailsListActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used in the error raised when no view with this id exists in
        // source.
        view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onMyClick'");
        target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", RelativeLayout.class);
        titleBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Forwards the click to the activity, which finishes on title_back.
                target.onMyClick(p0);
            }
        });
        target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
        target.titleRightIv = Utils.findRequiredViewAsType(source, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BillDetailsListActivity target = this.target;
        // A second call to unbind finds target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its references to views from the released
        // layout.
        target.titleBack = null;
        target.titleContext = null;
        target.titleRightIv = null;
        target.recycle = null;
        target.refreshLayout = null;
        target.rlEmpty = null;

        // The listener is removed because it holds the target through the anonymous class, even
        // though this.target is cleared.
        titleBackView.setOnClickListener(null);
        titleBackView = null;
    }
}
