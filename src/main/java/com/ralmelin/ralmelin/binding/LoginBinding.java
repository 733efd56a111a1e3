/*
 * Gives typed access to the views of a password-entry layout through the data-binding library. The
 * constructor maps 12 view slots with mapBindings, casts them into fields, and moves the binding
 * tag to the root. It then calls invalidateAll, which starts the same flag cycle used by the other
 * bindings: the flag is set, a rebind is requested, executeBindings clears the flag, and
 * hasPendingBindings reports it. No bound variables exist, so callers only use the view fields.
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

public class LoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Slots 1 to 11 are keyed by view id. iv_showorhide takes slot 7 and iv_clear takes slot
        // 8, which is why the constructor reads clearIcon from 8 and showPasswordIcon from 7.
        sViewsWithIds.put(R.id.top_bar, 1);
        sViewsWithIds.put(R.id.title_back, 2);
        sViewsWithIds.put(R.id.title_context, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.rl_1, 5);
        sViewsWithIds.put(R.id.et_password, 6);
        sViewsWithIds.put(R.id.iv_showorhide, 7);
        sViewsWithIds.put(R.id.iv_clear, 8);
        sViewsWithIds.put(R.id.tv_login, 9);
        sViewsWithIds.put(R.id.tv_smslogin, 10);
        sViewsWithIds.put(R.id.tv_forgetpd, 11);
    }

    public final EditText etPassword;
    public final ImageView clearIcon;
    public final ImageView showPasswordIcon;
    public final RelativeLayout passwordLayout;
    public final TextView titleText;
    public final TextView forgetPasswordText;
    public final TextView loginText;
    public final TextView phoneText;
    public final TextView smsLoginText;
    private final LinearLayout rootLayout;
    public final RelativeLayout titleBackLayout;
    public final RelativeLayout topBarLayout;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 12 slots: the root at 0 plus the 11 mapped views. The count must stay above
        // the highest index in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etPassword = (EditText) bindings[6];
        this.clearIcon = (ImageView) bindings[8];
        this.showPasswordIcon = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // The tag that located the root in mapBindings is removed here, before setRootTag attaches
        // this binding to the root.
        this.rootLayout.setTag(null);
        this.passwordLayout = (RelativeLayout) bindings[5];
        this.titleBackLayout = (RelativeLayout) bindings[2];
        this.titleText = (TextView) bindings[3];
        this.topBarLayout = (RelativeLayout) bindings[1];
        this.forgetPasswordText = (TextView) bindings[11];
        this.loginText = (TextView) bindings[9];
        this.phoneText = (TextView) bindings[4];
        this.smsLoginText = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the flag as an assignment rather than an OR, so any earlier value is replaced
            // by 0x1 before the rebind is scheduled.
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
        // Any variable id returns true, because the empty switch stores nothing and rejects
        // nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Zero local fields were reserved in the constructor, so every call reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags here is the only effect of a pass. It makes hasPendingBindings
            // false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
