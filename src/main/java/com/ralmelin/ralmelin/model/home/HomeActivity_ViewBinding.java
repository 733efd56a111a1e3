/*
 * Connects HomeActivity's layout to its fields and sends its clicks to the activity. The
 * constructor looks up each view by resource id under source, casts it to the field's declared
 * type and assigns it to the matching field on target. Fifteen of these views also get a click
 * listener that forwards to target.onClick, and each of them is remembered in a private View
 * field. unbind undoes all of this once: it nulls every assigned field, then detaches and forgets
 * the listeners. A second call to unbind throws.
 */
package com.ralmelin.ralmelin.model.home;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.model.indicator.CirclePageIndicator;
import com.ralmelin.ralmelin.view.CircleImageView;

/**
 * Implements butterknife's Unbinder, so the activity can keep this instance and call unbind when
 * its views should be released.
 */
public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and set to null by unbind. The null value is also how unbind detects
   * that it has already run.
   */
  private HomeActivity target;

  /**
   * Each of these fields holds the same view object as the matching typed field on target. They
   * are kept here so unbind can detach the listener even after the activity has changed or cleared
   * its own field.
   */
  private View titleRightIvView;
  private View lookDetailView;
  private View certifyNowView;
  private View helpCenterView;
  private View helpCenter2View;
  private View slidingmenuMyorderRlView;
  private View slidingmenuMywalletRlView;
  private View slidingmenuMycarRlView;
  private View slidingmenuMyOilcardRlView;
  private View slidingmenuMycertificationRlView;
  private View slidingmenuMysetRlView;
  private View layoutBlankView;
  private View helpView;
  private View refreshMapView;
  private View currentLocationView;

  /**
   * source is the root searched for every id. The binding fails fast: a missing id or a wrong view
   * type throws IllegalStateException with the quoted description, and lookups after that point
   * never run. Fields assigned before the failure stay set.
   */
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one call. The quoted text names the field in the
    // exception message and has no other effect.
    target.titleContext = Utils.findRequiredViewAsType(source, R.id.title_context, "field 'titleContext'", TextView.class);
    target.drawerSwitch = Utils.findRequiredViewAsType(source, R.id.drawer_switch, "field 'drawerSwitch'", CircleImageView.class);
    // This one local is reused for every clickable view in turn. It only ever holds the most
    // recent lookup.
    View view;
    // Clickable views use two steps: an untyped find, then castView. This keeps the untyped
    // reference so it can be stored in titleRightIvView for later listener removal.
    view = Utils.findRequiredView(source, R.id.title_right_iv, "field 'titleRightIv' and method 'onClick'");
    target.titleRightIv = Utils.castView(view, R.id.title_right_iv, "field 'titleRightIv'", ImageView.class);
    titleRightIvView = view;
    // Butterknife's DebouncingOnClickListener ignores a click that arrives while an earlier
    // debounced click is still being handled. Rapid double taps therefore reach onClick at most
    // once per pass of the main thread's loop.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call the same target.onClick with the tapped view. The activity
        // must tell them apart by the view itself, for example by its id.
        target.onClick(p0);
      }
    });
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", RelativeLayout.class);
    target.certifyImg = Utils.findRequiredViewAsType(source, R.id.certify_img, "field 'certifyImg'", ImageView.class);
    target.certifyCanDoOther = Utils.findRequiredViewAsType(source, R.id.certify_can_do_other, "field 'certifyCanDoOther'", TextView.class);
    target.certifyNote = Utils.findRequiredViewAsType(source, R.id.certify_note, "field 'certifyNote'", TextView.class);
    // Same pattern as the title button: find, cast to TextView, remember, then attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.look_detail, "field 'lookDetail' and method 'onClick'");
    target.lookDetail = Utils.castView(view, R.id.look_detail, "field 'lookDetail'", TextView.class);
    lookDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.certify_now, "field 'certifyNow' and method 'onClick'");
    target.certifyNow = Utils.castView(view, R.id.certify_now, "field 'certifyNow'", TextView.class);
    certifyNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // helpCenter and helpCenter2 are separate LinearLayouts with separate listeners. Both still
    // end in the single onClick.
    view = Utils.findRequiredView(source, R.id.help_center, "field 'helpCenter' and method 'onClick'");
    target.helpCenter = Utils.castView(view, R.id.help_center, "field 'helpCenter'", LinearLayout.class);
    helpCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_center2, "field 'helpCenter2' and method 'onClick'");
    target.helpCenter2 = Utils.castView(view, R.id.help_center2, "field 'helpCenter2'", LinearLayout.class);
    helpCenter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain bindings like this one only assign the field; taps on these views are not routed
    // anywhere by this class.
    target.certifyLayout = Utils.findRequiredViewAsType(source, R.id.certify_layout, "field 'certifyLayout'", LinearLayout.class);
    // Only the MapView reference is assigned here. Nothing in this binding calls the map's own
    // lifecycle methods.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.cl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'cl'", LinearLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.slidingmenuNameTv = Utils.findRequiredViewAsType(source, R.id.slidingmenu_name_tv, "field 'slidingmenuNameTv'", TextView.class);
    target.slidingmenuNameRl = Utils.findRequiredViewAsType(source, R.id.slidingmenu_name_rl, "field 'slidingmenuNameRl'", LinearLayout.class);
    target.slidingmenuMyorderIv = Utils.findRequiredViewAsType(source, R.id.slidingmenu_myorder_iv, "field 'slidingmenuMyorderIv'", ImageView.class);
    target.slidingmenuMyorderTv = Utils.findRequiredViewAsType(source, R.id.slidingmenu_myorder_tv, "field 'slidingmenuMyorderTv'", TextView.class);
    // First of six sliding-menu rows that get click handling. Each row's icon and label above it
    // are bound without listeners, so a tap must land on the row layout itself to reach onClick.
    view = Utils.findRequiredView(source, R.id.slidingmenu_myorder_rl, "field 'slidingmenuMyorderRl' and method 'onClick'");
    target.slidingmenuMyorderRl = Utils.castView(view, R.id.slidingmenu_myorder_rl, "field 'slidingmenuMyorderRl'", RelativeLayout.class);
    slidingmenuMyorderRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingmenuMyrouteIv = Utils.findRequiredViewAsType(source, R.id.slidingmenu_myroute_iv, "field 'slidingmenuMyrouteIv'", ImageView.class);
    target.slidingmenuMyrouteTv = Utils.findRequiredViewAsType(source, R.id.slidingmenu_myroute_tv, "field 'slidingmenuMyrouteTv'", TextView.class);
    // Unlike the neighbouring sliding-menu rows, slidingmenuMyrouteRl is bound with no listener,
    // so no click on it reaches onClick through this binding.
    target.slidingmenuMyrouteRl = Utils.findRequiredViewAsType(source, R.id.slidingmenu_myroute_rl, "field 'slidingmenuMyrouteRl'", RelativeLayout.class);
    target.slidingmenuMywalletIv = Utils.findRequiredViewAsType(source, R.id.slidingmenu_mywallet_iv, "field 'slidingmenuMywalletIv'", ImageView.class);
    target.slidingmenuMywalletTv = Utils.findRequiredViewAsType(source, R.id.slidingmenu_mywallet_tv, "field 'slidingmenuMywalletTv'", TextView.class);
    // Wallet row, bound and wired the same way as the order row.
    view = Utils.findRequiredView(source, R.id.slidingmenu_mywallet_rl, "field 'slidingmenuMywalletRl' and method 'onClick'");
    target.slidingmenuMywalletRl = Utils.castView(view, R.id.slidingmenu_mywallet_rl, "field 'slidingmenuMywalletRl'", RelativeLayout.class);
    slidingmenuMywalletRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingmenuMycarIv = Utils.findRequiredViewAsType(source, R.id.slidingmenu_mycar_iv, "field 'slidingmenuMycarIv'", ImageView.class);
    target.slidingmenuMycarTv = Utils.findRequiredViewAsType(source, R.id.slidingmenu_mycar_tv, "field 'slidingmenuMycarTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slidingmenu_mycar_rl, "field 'slidingmenuMycarRl' and method 'onClick'");
    target.slidingmenuMycarRl = Utils.castView(view, R.id.slidingmenu_mycar_rl, "field 'slidingmenuMycarRl'", RelativeLayout.class);
    slidingmenuMycarRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id contains an upper-case segment, so the field name keeps it exactly:
    // slidingmenuMyOilcardRl. A different spelling in the layout would make this lookup throw.
    target.slidingmenuMyOilcardIv = Utils.findRequiredViewAsType(source, R.id.slidingmenu_myOilcard_iv, "field 'slidingmenuMyOilcardIv'", ImageView.class);
    target.slidingmenuMyOilcardTv = Utils.findRequiredViewAsType(source, R.id.slidingmenu_myOilcard_tv, "field 'slidingmenuMyOilcardTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slidingmenu_myOilcard_rl, "field 'slidingmenuMyOilcardRl' and method 'onClick'");
    target.slidingmenuMyOilcardRl = Utils.castView(view, R.id.slidingmenu_myOilcard_rl, "field 'slidingmenuMyOilcardRl'", RelativeLayout.class);
    slidingmenuMyOilcardRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingmenuMycertificationIv = Utils.findRequiredViewAsType(source, R.id.slidingmenu_mycertification_iv, "field 'slidingmenuMycertificationIv'", ImageView.class);
    target.slidingmenuMycertificationTv = Utils.findRequiredViewAsType(source, R.id.slidingmenu_mycertification_tv, "field 'slidingmenuMycertificationTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slidingmenu_mycertification_rl, "field 'slidingmenuMycertificationRl' and method 'onClick'");
    target.slidingmenuMycertificationRl = Utils.castView(view, R.id.slidingmenu_mycertification_rl, "field 'slidingmenuMycertificationRl'", RelativeLayout.class);
    slidingmenuMycertificationRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.slidingmenuMysetIv = Utils.findRequiredViewAsType(source, R.id.slidingmenu_myset_iv, "field 'slidingmenuMysetIv'", ImageView.class);
    target.slidingmenuMysetTv = Utils.findRequiredViewAsType(source, R.id.slidingmenu_myset_tv, "field 'slidingmenuMysetTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slidingmenu_myset_rl, "field 'slidingmenuMysetRl' and method 'onClick'");
    target.slidingmenuMysetRl = Utils.castView(view, R.id.slidingmenu_myset_rl, "field 'slidingmenuMysetRl'", RelativeLayout.class);
    slidingmenuMysetRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Drawer container and DrawerLayout are only assigned; opening and closing the drawer is left
    // to the activity.
    target.linearlayoutDrawer = Utils.findRequiredViewAsType(source, R.id.linearlayout_drawer, "field 'linearlayoutDrawer'", LinearLayout.class);
    target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
    // The field is named viePager and the id is viePager. Both are used as they stand, and
    // renaming either one alone breaks the lookup.
    target.viePager = Utils.findRequiredViewAsType(source, R.id.viePager, "field 'viePager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.layoutCurrentTrip = Utils.findRequiredViewAsType(source, R.id.layout_current_trip, "field 'layoutCurrentTrip'", FrameLayout.class);
    // layoutBlank is a FrameLayout that still forwards clicks to onClick, so the activity sees
    // taps on this empty area as well.
    view = Utils.findRequiredView(source, R.id.layout_blank, "field 'layoutBlank' and method 'onClick'");
    target.layoutBlank = Utils.castView(view, R.id.layout_blank, "field 'layoutBlank'", FrameLayout.class);
    layoutBlankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help, "field 'help' and method 'onClick'");
    target.help = Utils.castView(view, R.id.help, "field 'help'", ImageView.class);
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_map, "field 'refreshMap' and method 'onClick'");
    target.refreshMap = Utils.castView(view, R.id.refresh_map, "field 'refreshMap'", ImageView.class);
    refreshMapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // newMessage is bound with no listener, between two clickable image buttons.
    target.newMessage = Utils.findRequiredViewAsType(source, R.id.new_message, "field 'newMessage'", ImageView.class);
    // currentLocation is the last view to get a listener. Its untyped reference goes into
    // currentLocationView, the last field that unbind clears.
    view = Utils.findRequiredView(source, R.id.current_location, "field 'currentLocation' and method 'onClick'");
    target.currentLocation = Utils.castView(view, R.id.current_location, "field 'currentLocation'", ImageView.class);
    currentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The refresh layout is the final lookup. If it is absent, every field above is already
    // assigned when the exception is thrown.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Order matters. Target is captured and cleared first, so a repeated call fails at the guard
   * instead of running a partial second cleanup.
   */
  @Override
  public void unbind() {
    HomeActivity target = this.target;
    // A second call, or a call after the fields were cleared, lands here because this.target is
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this block every field this binding assigned reads null. Activity code that touches
    // them after unbind needs its own null checks.
    target.titleContext = null;
    target.drawerSwitch = null;
    target.titleRightIv = null;
    target.topBar = null;
    target.certifyImg = null;
    target.certifyCanDoOther = null;
    target.certifyNote = null;
    target.lookDetail = null;
    target.certifyNow = null;
    target.helpCenter = null;
    target.helpCenter2 = null;
    target.certifyLayout = null;
    target.mMapView = null;
    target.cl = null;
    target.avatar = null;
    target.slidingmenuNameTv = null;
    target.slidingmenuNameRl = null;
    target.slidingmenuMyorderIv = null;
    target.slidingmenuMyorderTv = null;
    target.slidingmenuMyorderRl = null;
    target.slidingmenuMyrouteIv = null;
    target.slidingmenuMyrouteTv = null;
    target.slidingmenuMyrouteRl = null;
    target.slidingmenuMywalletIv = null;
    target.slidingmenuMywalletTv = null;
    target.slidingmenuMywalletRl = null;
    target.slidingmenuMycarIv = null;
    target.slidingmenuMycarTv = null;
    target.slidingmenuMycarRl = null;
    target.slidingmenuMyOilcardIv = null;
    target.slidingmenuMyOilcardTv = null;
    target.slidingmenuMyOilcardRl = null;
    target.slidingmenuMycertificationIv = null;
    target.slidingmenuMycertificationTv = null;
    target.slidingmenuMycertificationRl = null;
    target.slidingmenuMysetIv = null;
    target.slidingmenuMysetTv = null;
    target.slidingmenuMysetRl = null;
    target.linearlayoutDrawer = null;
    target.drawerlayout = null;
    target.viePager = null;
    target.indicator = null;
    target.layoutCurrentTrip = null;
    target.layoutBlank = null;
    target.help = null;
    target.refreshMap = null;
    target.newMessage = null;
    target.currentLocation = null;
    target.refreshLayout = null;

    // Each listener is an anonymous class that holds target and this binding. Passing null
    // detaches it so the view no longer keeps the activity reachable. Nulling the field afterwards
    // drops this binding's own reference to the view.
    titleRightIvView.setOnClickListener(null);
    titleRightIvView = null;
    lookDetailView.setOnClickListener(null);
    lookDetailView = null;
    certifyNowView.setOnClickListener(null);
    certifyNowView = null;
    helpCenterView.setOnClickListener(null);
    helpCenterView = null;
    helpCenter2View.setOnClickListener(null);
    helpCenter2View = null;
    slidingmenuMyorderRlView.setOnClickListener(null);
    slidingmenuMyorderRlView = null;
    slidingmenuMywalletRlView.setOnClickListener(null);
    slidingmenuMywalletRlView = null;
    slidingmenuMycarRlView.setOnClickListener(null);
    slidingmenuMycarRlView = null;
    slidingmenuMyOilcardRlView.setOnClickListener(null);
    slidingmenuMyOilcardRlView = null;
    slidingmenuMycertificationRlView.setOnClickListener(null);
    slidingmenuMycertificationRlView = null;
    slidingmenuMysetRlView.setOnClickListener(null);
    slidingmenuMysetRlView = null;
    layoutBlankView.setOnClickListener(null);
    layoutBlankView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    refreshMapView.setOnClickListener(null);
    refreshMapView = null;
    // Calling setOnClickListener on any of these fields assumes the constructor finished. If it
    // threw partway, no instance exists, so unbind cannot be reached with these fields still null.
    currentLocationView.setOnClickListener(null);
    currentLocationView = null;
  }
}
