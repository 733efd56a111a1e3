/*
 * Binds the main screen: a DrawerLayout root, a content area that includes a separate menu layout,
 * and the home-page views. The constructor fills 19 slots through mapBindings, which also builds
 * the included layout's binding from the include table. It makes that child a contained binding
 * and then invalidates both. invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindings each pass through to the child, so parent and child rebind, report pending work
 * and follow a lifecycle together. Bit 0x2 of the dirty flags marks a full invalidation, and bit
 * 0x1 marks a change reported by the child.
 */
package com.ralmelin.ralmelin.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.view.CircleImageView;

public class MainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // There are 19 slots in total. This entry says the view in slot 2 (contentLayout) contains
        // an include named activity_main_menu, whose binding is placed in slot 4 and built from
        // R.layout.activity_main_menu.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(2, new String[]{"activity_main_menu"}, new int[]{4}, new int[]{R.layout.activity_main_menu});
    }

    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 0 to 2 have no entry because those views are found by their binding tags. Slot 4
        // has no entry because it holds the included binding rather than a view. Slots 3 and 5 to
        // 18 are keyed by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.homep_page, 3);
        sViewsWithIds.put(R.id.top_bar, 5);
        sViewsWithIds.put(R.id.drawer_switch, 6);
        sViewsWithIds.put(R.id.title_context, 7);
        sViewsWithIds.put(R.id.title_right_iv, 8);
        sViewsWithIds.put(R.id.new_message, 9);
        sViewsWithIds.put(R.id.refresh_layout, 10);
        sViewsWithIds.put(R.id.certify_layout, 11);
        sViewsWithIds.put(R.id.certify_img, 12);
        sViewsWithIds.put(R.id.certify_can_do_other, 13);
        sViewsWithIds.put(R.id.certify_note, 14);
        sViewsWithIds.put(R.id.look_detail, 15);
        sViewsWithIds.put(R.id.certify_now, 16);
        sViewsWithIds.put(R.id.help_center, 17);
        sViewsWithIds.put(R.id.help_center2, 18);
    }

    public final SlidingMenuBinding slidingMenu;
    public final TextView certifyCanDoOtherText;
    public final ImageView certifyImage;
    public final LinearLayout certifyLayout;
    public final TextView certifyNoteText;
    public final TextView certifyNowButton;
    public final LinearLayout bottomLayout;
    public final CircleImageView avatarImage;
    public final DrawerLayout drawerLayout;
    public final LinearLayout helpCenterLayout;
    public final LinearLayout helpCenter2Layout;
    public final View homePage;
    public final LinearLayout contentLayout;
    public final TextView lookDetailText;
    public final ImageView newMessageImage;
    public final SmartRefreshLayout refreshLayout;
    public final TextView titleText;
    public final ImageView titleRightImage;
    public final RelativeLayout topBarLayout;

    public MainBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one local field, which onFieldChange handles as id 0, the
        // included menu binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // mapBindings stores the included layout's binding object in slot 4, and this cast
        // requires that object to be a SlidingMenuBinding.
        this.slidingMenu = (SlidingMenuBinding) bindings[4];
        // Registers this binding as the container of the included one, so the child's rebind
        // requests go through this binding instead of being scheduled on their own.
        setContainedBinding(this.slidingMenu);
        this.certifyCanDoOtherText = (TextView) bindings[13];
        this.certifyImage = (ImageView) bindings[12];
        this.certifyLayout = (LinearLayout) bindings[11];
        this.certifyNoteText = (TextView) bindings[14];
        this.certifyNowButton = (TextView) bindings[16];
        this.bottomLayout = (LinearLayout) bindings[1];
        this.bottomLayout.setTag(null);
        // Slot 6 is the view with id drawer_switch. The cast throws during construction if that
        // view is not a CircleImageView.
        this.avatarImage = (CircleImageView) bindings[6];
        this.drawerLayout = (DrawerLayout) bindings[0];
        this.drawerLayout.setTag(null);
        this.helpCenterLayout = (LinearLayout) bindings[17];
        this.helpCenter2Layout = (LinearLayout) bindings[18];
        this.homePage = (View) bindings[3];
        this.contentLayout = (LinearLayout) bindings[2];
        this.contentLayout.setTag(null);
        this.lookDetailText = (TextView) bindings[15];
        this.newMessageImage = (ImageView) bindings[9];
        this.refreshLayout = (SmartRefreshLayout) bindings[10];
        this.titleText = (TextView) bindings[7];
        this.titleRightImage = (ImageView) bindings[8];
        this.topBarLayout = (RelativeLayout) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces the flags, so a pending child bit 0x1 is dropped. This is
            // harmless because a full invalidation rebinds everything anyway.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated before the request below, so the pass that follows finds both
        // bindings dirty.
        slidingMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first. If they are clear, pending work in the
        // included binding still counts as pending here.
        if (slidingMenu.hasPendingBindings()) {
            return true;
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
    public void setLifecycleOwner(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included layout under the same lifecycle owner as this binding. Without this,
        // the included layout would not follow that lifecycle.
        slidingMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field id 0 is the included binding. Any other id falls out of the switch
                // and returns false.
                return onSlidingMenuChanged((SlidingMenuBinding) object, fieldId);
        }
        return false;
    }

    private boolean onSlidingMenuChanged(SlidingMenuBinding SlidingMenu, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // A change with field id 0 on the child sets bit 0x1 under the lock and
                    // returns true so a rebind follows. Other field ids return false and leave the
                    // flags alone.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // Runs the child's pending bindings inside this pass whatever bits were read, so the child
        // is updated in the same frame as its parent.
        executeBindingsOn(slidingMenu);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
