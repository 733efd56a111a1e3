/*
 * Collects the views of a phone-number entry layout into typed fields for the data-binding
 * library. The constructor fills 8 slots with mapBindings, casts each one, moves the binding tag
 * to the root, and calls invalidateAll to schedule a first pass. The remaining methods only set,
 * report and clear a dirty flag, because no variables or observed fields exist.
 */
package com.ralmelin.ralmelin.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;

public class PhoneInputBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // View ids map to slots 1 to 7, and slot 0 is the tagged root. The constructor must read
        // the same indices, so for example et_phone is slot 5 and tv_1 is slot 4.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.title_back, 2);
        sViewsWithIds.put(R.id.title_context, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.iv_clear, 6);
        sViewsWithIds.put(R.id.tv_next, 7);
    }

    public final EditText etPhone;
    public final ImageView ivClear;
    public final TextView titleText;
    public final TextView hintText;
    public final TextView nextText;
    private final LinearLayout rootLayout;
    public final RelativeLayout titleBackLayout;
    public final RelativeLayout topBarLayout;

    public PhoneInputBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 8 covers slots 0 to 7. It must grow if the table gains a higher slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etPhone = (EditText) bindings[5];
        this.ivClear = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root tag that mapBindings relied on, and setRootTag then links this binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.titleBackLayout = (RelativeLayout) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.topBarLayout = (RelativeLayout) bindings[1];
        this.hintText = (TextView) bindings[4];
        this.nextText = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with 0x1, so hasPendingBindings stays true until the scheduled
            // executeBindings clears them.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
        }
        // The switch has no cases, so every id returns true and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local fields were reserved, so any id returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The swap under the lock is the entire pass. Once it runs, the binding has no pending
            // work.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
