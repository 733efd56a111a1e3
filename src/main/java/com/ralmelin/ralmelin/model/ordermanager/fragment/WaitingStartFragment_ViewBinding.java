/*
 * Links WaitingStartFragment's four @BindView fields to views in an inflated layout and clears
 * them again. The constructor looks up each id under the given root and throws if a view is
 * missing or has the wrong type.
 */
package com.ralmelin.ralmelin.model.ordermanager.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmelin.ralmelin.R;

public class WaitingStartFragment_ViewBinding implements Unbinder {

    private WaitingStartFragment target;

    public WaitingStartFragment_ViewBinding(WaitingStartFragment target, View source) {
        this.target = target;

        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WaitingStartFragment target = this.target;
        // target is cleared by the first unbind, so a second call throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, including iv1, so the fragment keeps no references to the old
        // view tree.
        target.refreshLayout = null;
        target.iv1 = null;
        target.rlEmpty = null;
        target.recycle = null;
    }
}
