/*
 * Holds references to the views of one inflated screen layout for the Android data-binding
 * library. The constructor has mapBindings walk the view tree and fill an array whose slots come
 * from the id table below. It casts each slot into a field, moves the binding tag onto the root,
 * and then calls invalidateAll. The dirty-flag methods form the library's rebind cycle:
 * invalidateAll sets a flag and schedules a pass, executeBindings clears the flag, and
 * hasPendingBindings reports whether a pass is still waiting. No variables or observed fields are
 * declared, so a pass writes to no view.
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

public class AgreementBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 has no entry because the root is
     * found through its binding tag rather than an id. The slots run from 1 to 14, and each slot
     * number must match the index read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.title_back, 2);
        sViewsWithIds.put(R.id.title_context, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
        sViewsWithIds.put(R.id.tv_2, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.iv_clear, 7);
        sViewsWithIds.put(R.id.tv_next, 8);
        sViewsWithIds.put(R.id.rl_3, 9);
        sViewsWithIds.put(R.id.iv_stipulate, 10);
        sViewsWithIds.put(R.id.tv_3, 11);
        sViewsWithIds.put(R.id.tv_4, 12);
        sViewsWithIds.put(R.id.tv_5, 13);
        sViewsWithIds.put(R.id.tv_stipulate, 14);
    }

    public final EditText etPhone;
    public final ImageView clearIcon;
    public final ImageView stipulateIcon;
    public final TextView titleText;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView nextText;
    public final TextView stipulateText;
    private final LinearLayout rootLayout;
    public final RelativeLayout stipulateLayout;
    public final RelativeLayout titleBackLayout;
    public final RelativeLayout topBarLayout;

    public AgreementBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 15 is one more than the highest slot, 14. Adding a view needs both a new table
        // entry and a larger count, or the new index falls outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.etPhone = (EditText) bindings[6];
        this.clearIcon = (ImageView) bindings[7];
        this.stipulateIcon = (ImageView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's view tag, which mapBindings used to locate slot 0. setRootTag below
        // then stores this binding on the root in its place.
        this.rootLayout.setTag(null);
        this.stipulateLayout = (RelativeLayout) bindings[9];
        this.titleBackLayout = (RelativeLayout) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.topBarLayout = (RelativeLayout) bindings[1];
        this.firstText = (TextView) bindings[4];
        this.secondText = (TextView) bindings[5];
        this.thirdText = (TextView) bindings[11];
        this.fourthText = (TextView) bindings[12];
        this.fifthText = (TextView) bindings[13];
        this.nextText = (TextView) bindings[8];
        this.stipulateText = (TextView) bindings[14];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed under the same lock that invalidateAll takes, so a
            // flag set during the swap can't be half-written. Afterwards hasPendingBindings
            // returns false until invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
