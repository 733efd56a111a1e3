/*
 * Resolves Android data binding objects for this app's layouts. getDataBinder takes a layout
 * resource id, checks the inflated root view's tag against the one string expected for that layout
 * and builds the matching binding class. getLayoutId does the reverse lookup from that tag string
 * to the layout id, and convertBrIdToString maps a numeric binding id to its name. The two lookups
 * must list the same layouts with the same tag strings. Some pairings do not follow the names:
 * activity_login yields RegisterBinding, and activity_password yields LoginBinding.
 */
package android.databinding;

import android.view.View;

import com.ralmelin.ralmelin.R;
import com.ralmelin.ralmelin.binding.ActivitySetBinding;
import com.ralmelin.ralmelin.binding.ActivitySetPasswordBinding;
import com.ralmelin.ralmelin.binding.ActivitySetPasswordBinding2;
import com.ralmelin.ralmelin.binding.ActivityVerigicationsmsBinding;
import com.ralmelin.ralmelin.binding.ActivityWebViewBinding;
import com.ralmelin.ralmelin.binding.AgreementBinding;
import com.ralmelin.ralmelin.binding.LayoutNeedCertifyBinding;
import com.ralmelin.ralmelin.binding.LoginBinding;
import com.ralmelin.ralmelin.binding.MainBinding;
import com.ralmelin.ralmelin.binding.MenuChoicePicBinding;
import com.ralmelin.ralmelin.binding.PhoneInputBinding;
import com.ralmelin.ralmelin.binding.RegisterBinding;
import com.ralmelin.ralmelin.binding.SlidingMenuBinding;

class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Every case follows one pattern: a null tag throws RuntimeException, a tag other than
    // "layout/<layout name>_0" throws IllegalArgumentException quoting that tag, and the matching
    // tag builds the binding over the given view.
    switch(layoutId) {
      case  R.layout.activity_froget_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        // The literal is the receiver of equals, so a tag of another type simply fails the match
        // and reaches the throw below instead of causing a cast error.
        if ("layout/activity_froget_password_0".equals(tag)) {
          // Example: a view inflated from activity_froget_password that carries the tag
          // "layout/activity_froget_password_0" yields a PhoneInputBinding.
          return new PhoneInputBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_froget_password is invalid. Received: " + tag);
      }
      case  R.layout.activity_home: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_home_0".equals(tag)) {
          return new MainBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  R.layout.activity_login: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_login_0".equals(tag)) {
          return new RegisterBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  R.layout.activity_main_menu: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_main_menu_0".equals(tag)) {
          return new SlidingMenuBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_menu is invalid. Received: " + tag);
      }
      case  R.layout.activity_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_password_0".equals(tag)) {
          return new LoginBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
      }
      case  R.layout.activity_register_new: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_register_new_0".equals(tag)) {
          // activity_register_new maps to AgreementBinding; as in the other cases, the binding
          // class is chosen here and is not derived from the layout name.
          return new AgreementBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_new is invalid. Received: " + tag);
      }
      case  R.layout.activity_set: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_set_0".equals(tag)) {
          return new ActivitySetBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
      }
      case  R.layout.activity_set_password: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_set_password_0".equals(tag)) {
          return new ActivitySetPasswordBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
      }
      case  R.layout.activity_setp_assword_two: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_setp_assword_two_0".equals(tag)) {
          // The layout named activity_setp_assword_two is paired with ActivitySetPasswordBinding2,
          // which is separate from the ActivitySetPasswordBinding used for activity_set_password.
          return new ActivitySetPasswordBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setp_assword_two is invalid. Received: " + tag);
      }
      case  R.layout.activity_verigicationsms: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_verigicationsms_0".equals(tag)) {
          return new ActivityVerigicationsmsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_verigicationsms is invalid. Received: " + tag);
      }
      case  R.layout.activity_web_view: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/activity_web_view_0".equals(tag)) {
          return new ActivityWebViewBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      case  R.layout.layout_need_certify: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/layout_need_certify_0".equals(tag)) {
          return new LayoutNeedCertifyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_need_certify is invalid. Received: " + tag);
      }
      case  R.layout.menu_choice_pic: {
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        if ("layout/menu_choice_pic_0".equals(tag)) {
          return new MenuChoicePicBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for menu_choice_pic is invalid. Received: " + tag);
      }
    }
    // A layout id that is not listed above returns null rather than throwing, so callers must
    // check for null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // No layout here is bound from several root views, so this overload returns null for every id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 is the result for any tag that names no known layout, including null.
    if (tag == null) {
      return 0;
    }
    // Switching on the hash picks a candidate in one step. The equals check inside each case
    // confirms the exact string, since another tag could share the same hash value.
    final int code = tag.hashCode();
    switch(code) {
      case -1652499408: {
        if(tag.equals("layout/layout_need_certify_0")) {
          return R.layout.layout_need_certify;
        }
        // Using break rather than return lets a hash match with a different string fall through to
        // the final 0.
        break;
      }
      case -1643228184: {
        if(tag.equals("layout/activity_set_0")) {
          return R.layout.activity_set;
        }
        break;
      }
      case -1344792371: {
        if(tag.equals("layout/activity_froget_password_0")) {
          return R.layout.activity_froget_password;
        }
        break;
      }
      case -1299258139: {
        if(tag.equals("layout/activity_verigicationsms_0")) {
          return R.layout.activity_verigicationsms;
        }
        break;
      }
      case -802106581: {
        if(tag.equals("layout/activity_main_menu_0")) {
          return R.layout.activity_main_menu;
        }
        break;
      }
      case -237232145: {
        if(tag.equals("layout/activity_login_0")) {
          return R.layout.activity_login;
        }
        break;
      }
      case 53339860: {
        if(tag.equals("layout/activity_set_password_0")) {
          return R.layout.activity_set_password;
        }
        break;
      }
      case 293647131: {
        if(tag.equals("layout/activity_home_0")) {
          return R.layout.activity_home;
        }
        break;
      }
      case 697109804: {
        if(tag.equals("layout/activity_web_view_0")) {
          return R.layout.activity_web_view;
        }
        break;
      }
      case 872011224: {
        if(tag.equals("layout/menu_choice_pic_0")) {
          return R.layout.menu_choice_pic;
        }
        break;
      }
      case 880335959: {
        if(tag.equals("layout/activity_password_0")) {
          return R.layout.activity_password;
        }
        break;
      }
      case 1430522467: {
        // A tag resolves only when it is spelled exactly as in getDataBinder's case for the same
        // layout.
        if(tag.equals("layout/activity_setp_assword_two_0")) {
          return R.layout.activity_setp_assword_two;
        }
        break;
      }
      case 1609272320: {
        if(tag.equals("layout/activity_register_new_0")) {
          return R.layout.activity_register_new;
        }
        break;
      }
    }
    // Reached for unknown tags and for hash matches whose string differs.
    return 0;
  }

  @Override
  public String convertBrIdToString(int id) {
    // sKeys has one entry, so only id 0 is valid and returns "_all"; negative ids and ids of 1 or
    // more return null instead of throwing.
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * Keeping the array in a nested class defers building it until the first lookup, because Java
   * initializes a nested class on first use.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
        "_all"};
  }
}
