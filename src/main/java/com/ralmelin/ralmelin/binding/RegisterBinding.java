/*
 * Wraps the views of a phone-entry layout with a registration text view, for access through the
 * data-binding library. mapBindings fills 10 slots from the id table plus the tagged root, and the
 * constructor casts them into fields. It then tags the root with this binding and requests a first
 * rebind. The flag methods implement the usual invalidate, report and execute cycle, but nothing
 * is bound, so executeBindings only clears the flag.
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

public class RegisterBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Ids map to slots 1 to 9, and slot 0 is the root. Each number here must match the index
        // cast in the constructor, for example tv_register is slot 9 and becomes registerText.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.title_back, 2);
        sViewsWithIds.put(R.id.title_context, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.tv_2, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.tv_next, 8);
        sViewsWithIds.put(R.id.tv_register, 9);
    }

    public final EditText etPhone;
    public final ImageView ivClear;
    public final TextView titleText;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView nextText;
    public final TextView registerText;
    private final LinearLayout rootLayout;
    public final RelativeLayout titleBackLayout;
    public final RelativeLayout topBarLayout;

    public RegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count of 10 is the highest slot, 9, plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.etPhone = (EditText) bindings[6];
        this.ivClear = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the binding tag that let mapBindings find the root, before setRootTag stores
        // this binding there.
        this.rootLayout.setTag(null);
        this.titleBackLayout = (RelativeLayout) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.topBarLayout = (RelativeLayout) bindings[1];
        this.firstText = (TextView) bindings[4];
        this.secondText = (TextView) bindings[5];
        this.nextText = (TextView) bindings[8];
        this.registerText = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so any earlier flag value becomes exactly 0x1 before the rebind
            // request.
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
        // Every variable id falls through the empty switch and returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // With zero reserved fields there is nothing to react to, so the result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags here ends the pass, and hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
