/*
 * Gives typed access to the rows of a menu layout through the data-binding library. MainBinding
 * holds one instance as its included child: it forwards invalidation, pending checks, lifecycle
 * owner and execution to it, and sets it as a contained binding so its rebind requests pass
 * through the parent. The constructor fills 26 slots with mapBindings, casts them into fields,
 * moves the binding tag to the root, and invalidates. Nothing is bound, so a pass only clears the
 * dirty flag.
 */
package com.ralmelin.ralmelin.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.view.CircleImageView;

public class SlidingMenuBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Slot 0 is the tagged root, and slots 1 to 3 are the name row. Slots 4 to 24 are seven
        // menu entries of three views each, in the order layout, icon, text. For example, slot 10
        // holds the wallet row, 11 its icon and 12 its text. Slot 25 is the blank frame.
        sViewsWithIds.put(R.id.slidingmenu_name_rl, 1);
        sViewsWithIds.put(R.id.avatar, 2);
        sViewsWithIds.put(R.id.slidingmenu_name_tv, 3);
        sViewsWithIds.put(R.id.slidingmenu_myorder_rl, 4);
        sViewsWithIds.put(R.id.slidingmenu_myorder_iv, 5);
        sViewsWithIds.put(R.id.slidingmenu_myorder_tv, 6);
        sViewsWithIds.put(R.id.slidingmenu_myroute_rl, 7);
        sViewsWithIds.put(R.id.slidingmenu_myroute_iv, 8);
        sViewsWithIds.put(R.id.slidingmenu_myroute_tv, 9);
        sViewsWithIds.put(R.id.slidingmenu_mywallet_rl, 10);
        sViewsWithIds.put(R.id.slidingmenu_mywallet_iv, 11);
        sViewsWithIds.put(R.id.slidingmenu_mywallet_tv, 12);
        sViewsWithIds.put(R.id.slidingmenu_mycar_rl, 13);
        sViewsWithIds.put(R.id.slidingmenu_mycar_iv, 14);
        sViewsWithIds.put(R.id.slidingmenu_mycar_tv, 15);
        sViewsWithIds.put(R.id.slidingmenu_myOilcard_rl, 16);
        sViewsWithIds.put(R.id.slidingmenu_myOilcard_iv, 17);
        sViewsWithIds.put(R.id.slidingmenu_myOilcard_tv, 18);
        sViewsWithIds.put(R.id.slidingmenu_mycertification_rl, 19);
        sViewsWithIds.put(R.id.slidingmenu_mycertification_iv, 20);
        sViewsWithIds.put(R.id.slidingmenu_mycertification_tv, 21);
        sViewsWithIds.put(R.id.slidingmenu_myset_rl, 22);
        sViewsWithIds.put(R.id.slidingmenu_myset_iv, 23);
        sViewsWithIds.put(R.id.slidingmenu_myset_tv, 24);
        sViewsWithIds.put(R.id.layout_blank, 25);
    }

    public final CircleImageView avatarImage;
    public final FrameLayout blankLayout;
    public final ImageView oilCardIcon;
    public final RelativeLayout oilCardLayout;
    public final TextView oilCardText;
    public final ImageView carIcon;
    public final RelativeLayout carLayout;
    public final TextView carText;
    public final ImageView certificationIcon;
    public final RelativeLayout certificationLayout;
    public final TextView certificationText;
    public final ImageView orderIcon;
    public final RelativeLayout orderLayout;
    public final TextView orderText;
    public final ImageView routeIcon;
    public final RelativeLayout routeLayout;
    public final TextView routeText;
    public final ImageView settingsIcon;
    public final RelativeLayout settingsLayout;
    public final TextView settingsText;
    public final ImageView walletIcon;
    public final RelativeLayout walletLayout;
    public final TextView walletText;
    public final TextView nameText;
    private final LinearLayout rootLayout;
    public final LinearLayout nameLayout;

    public SlidingMenuBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 26 slots, covering indices 0 to 25. A new entry needs a table slot and a
        // larger count here.
        final Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.avatarImage = (CircleImageView) bindings[2];
        this.blankLayout = (FrameLayout) bindings[25];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag was only needed to find slot 0. Clearing it lets setRootTag store this
        // binding in its place.
        this.rootLayout.setTag(null);
        // Each cast must match the view type at that slot, such as RelativeLayout for entry
        // layouts, ImageView for icons and TextView for labels. A mismatch throws while the
        // binding is being built.
        this.oilCardIcon = (ImageView) bindings[17];
        this.oilCardLayout = (RelativeLayout) bindings[16];
        this.oilCardText = (TextView) bindings[18];
        this.carIcon = (ImageView) bindings[14];
        this.carLayout = (RelativeLayout) bindings[13];
        this.carText = (TextView) bindings[15];
        this.certificationIcon = (ImageView) bindings[20];
        this.certificationLayout = (RelativeLayout) bindings[19];
        this.certificationText = (TextView) bindings[21];
        this.orderIcon = (ImageView) bindings[5];
        this.orderLayout = (RelativeLayout) bindings[4];
        this.orderText = (TextView) bindings[6];
        this.routeIcon = (ImageView) bindings[8];
        this.routeLayout = (RelativeLayout) bindings[7];
        this.routeText = (TextView) bindings[9];
        this.settingsIcon = (ImageView) bindings[23];
        this.settingsLayout = (RelativeLayout) bindings[22];
        this.settingsText = (TextView) bindings[24];
        this.walletIcon = (ImageView) bindings[11];
        this.walletLayout = (RelativeLayout) bindings[10];
        this.walletText = (TextView) bindings[12];
        // Slot 1, the name row, is a LinearLayout, unlike the RelativeLayout used for the seven
        // entry rows.
        this.nameLayout = (LinearLayout) bindings[1];
        this.nameText = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // When this binding is contained in MainBinding, that parent's invalidateAll calls
            // this method as well, so both are flagged together.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // MainBinding's hasPendingBindings falls back on this check when its own flags are
            // clear.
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
        // No variables are declared, so every id returns true without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No local fields were reserved, so false is returned for any id.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // MainBinding's executeBindings calls into this binding through executeBindingsOn, and
            // the pass clears this flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
