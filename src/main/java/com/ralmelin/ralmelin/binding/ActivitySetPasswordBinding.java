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

/**
 * Binds the set-password layout (activity_set_password): the first step of setting a login
 * password. It declares no variables and observes nothing, so it only exposes view references.
 */
public class ActivitySetPasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 is the root, so
     * the ids take slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_back, 1);
        sViewsWithIds.put(R.id.title_context, 2);
        sViewsWithIds.put(R.id.et_password, 3);
        sViewsWithIds.put(R.id.iv_clear, 4);
        sViewsWithIds.put(R.id.iv_showorhide, 5);
        sViewsWithIds.put(R.id.tv_next, 6);
    }

    public final RelativeLayout titleBackLayout;
    public final TextView titleText;
    public final EditText etPassword;
    public final ImageView clearIcon;
    public final ImageView eyeIcon;
    public final TextView nextText;
    private final LinearLayout rootLayout;

    public ActivitySetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 7 is one more than the highest slot (6).
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        this.titleBackLayout = (RelativeLayout) bindings[1];
        this.titleText = (TextView) bindings[2];
        this.etPassword = (EditText) bindings[3];
        this.clearIcon = (ImageView) bindings[4];
        this.eyeIcon = (ImageView) bindings[5];
        this.nextText = (TextView) bindings[6];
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
