/*
 * Maps the inflated layout once in the constructor, filling each public view field from its slot
 * in the array that mapBindings returns. A single dirty flag is shared by invalidateAll, which
 * sets it, hasPendingBindings, which reads it, and executeBindings, which clears it, all under the
 * instance lock. The constructor ends with invalidateAll, so each new binding starts with one
 * rebind pending.
 */
package com.ralmelin.ralmelin.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;

/**
 * Binds the SMS code layout (activity_verigicationsms): four one-digit boxes, the resend button and
 * the links below them. It declares no variables and observes nothing, so it only exposes view
 * references.
 */
public class ActivityVerigicationsmsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root, so
     * the ids take slots 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Each id needs a distinct slot below 11, the array size passed to mapBindings; a new view
        // would take slot 11 and raise that size to 12.
        sViewsWithIds.put(R.id.title_back, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.code_input1, 4);
        sViewsWithIds.put(R.id.code_input2, 5);
        sViewsWithIds.put(R.id.code_input3, 6);
        sViewsWithIds.put(R.id.code_input4, 7);
        sViewsWithIds.put(R.id.tv_send, 8);
        sViewsWithIds.put(R.id.tv_pdlogin, 9);
        sViewsWithIds.put(R.id.tv_nocode, 10);
    }

    public final RelativeLayout titleBack;
    public final TextView titleText;
    public final TextView tvPhone;
    /**
     * The four code boxes take slots 4 to 7 in order, so codeInput1 is bindings[4] and codeInput4
     * is bindings[7].
     */
    public final EditText codeInput1;
    public final EditText codeInput2;
    public final EditText codeInput3;
    public final EditText codeInput4;
    public final TextView tvSend;
    public final TextView tvPdlogin;
    public final TextView tvNocode;
    private final LinearLayout rootLayout;

    public ActivityVerigicationsmsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 11 is one more than the highest slot (10).
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBack = (RelativeLayout) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.tvPhone = (TextView) bindings[3];
        this.codeInput1 = (EditText) bindings[4];
        this.codeInput2 = (EditText) bindings[5];
        this.codeInput3 = (EditText) bindings[6];
        this.codeInput4 = (EditText) bindings[7];
        this.tvSend = (TextView) bindings[8];
        this.tvPdlogin = (TextView) bindings[9];
        this.tvNocode = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0x1 replaces the all-ones start value; either value is non-zero, so
            // hasPendingBindings reports true until executeBindings runs.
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
        // With no cases, every variable id reaches return true and nothing is stored.
        switch (variableId) {
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flag under the same lock as invalidateAll keeps a request made
        // during a rebind from being lost; the copied value is not used, since no view is updated.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
