/*
 * Maps layout resource ids and view tags to this package's binding classes, and binding variable
 * ids to their names. getDataBinder turns a layout id and its root view into a binding object.
 * getLayoutId turns a root tag string back into a layout id. convertBrIdToString reads a fixed
 * name table whose order matches the ids in BR. Every tag check switches on String.hashCode first
 * and then confirms with equals, because distinct strings can share a hash.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 15;
  public DataBinderMapper() {
  }
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Layout ids not listed fall through to the null return at the end. Each listed layout except
    // sign-up goes to that class's static bind, which checks the tag itself.
    switch(layoutId) {
      case  com.evlebex.datawiz.R.layout.activity_dashboard: {
        return com.evlebex.datawiz.databinding.ActivityDashboardBinding.bind(view, bindingComponent);
      }
      case  com.evlebex.datawiz.R.layout.activity_main: {
        return com.evlebex.datawiz.databinding.ActivityMainBinding.bind(view, bindingComponent);
      }
      case  com.evlebex.datawiz.R.layout.activity_sign_up: {
        // activity_sign_up has a portrait and a landscape variant with different concrete classes,
        // so the view tag, not the layout id, decides which one to build.
        final Object tag = view.getTag();
        if(tag == null) {
          throw new RuntimeException("view must have a tag");
        }
        switch(tag.hashCode()) {
          case 102741151: {
            if(tag.equals("layout-land/activity_sign_up_0")) {
              return new com.evlebex.datawiz.databinding.ActivitySignUpBindingLandImpl(bindingComponent, view);
            }
            break;
          }
          case -1851018589: {
            if(tag.equals("layout/activity_sign_up_0")) {
              return new com.evlebex.datawiz.databinding.ActivitySignUpBindingImpl(bindingComponent, view);
            }
            break;
          }
        }
        // Reached when the hash matches neither case, or when the hash matches but equals fails.
        throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
      }
      case  com.evlebex.datawiz.R.layout.content_main: {
        return com.evlebex.datawiz.databinding.ContentMainBinding.bind(view, bindingComponent);
      }
      case  com.evlebex.datawiz.R.layout.item_dashboard: {
        return com.evlebex.datawiz.databinding.ItemDashboardBinding.bind(view, bindingComponent);
      }
      case  com.evlebex.datawiz.R.layout.item_filter: {
        return com.evlebex.datawiz.databinding.ItemFilterBinding.bind(view, bindingComponent);
      }
      case  com.evlebex.datawiz.R.layout.nav_header_main: {
        return com.evlebex.datawiz.databinding.NavHeaderMainBinding.bind(view, bindingComponent);
      }
    }
    return null;
  }
  /**
   * Returns null for every argument.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }
  /**
   * Returns 0 for a null or unrecognised tag; both sign-up tags, layout and layout-land, yield the
   * same activity_sign_up id.
   */
  int getLayoutId(String tag) {
    if(tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
      case 731091765: {
        if(tag.equals("layout/content_main_0")) {
          return com.evlebex.datawiz.R.layout.content_main;
        }
        break;
      }
      case -1854838310: {
        if(tag.equals("layout/activity_dashboard_0")) {
          return com.evlebex.datawiz.R.layout.activity_dashboard;
        }
        break;
      }
      case 102741151: {
        if(tag.equals("layout-land/activity_sign_up_0")) {
          return com.evlebex.datawiz.R.layout.activity_sign_up;
        }
        break;
      }
      case -477551781: {
        if(tag.equals("layout/nav_header_main_0")) {
          return com.evlebex.datawiz.R.layout.nav_header_main;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.evlebex.datawiz.R.layout.activity_main;
        }
        break;
      }
      case -718621090: {
        if(tag.equals("layout/item_dashboard_0")) {
          return com.evlebex.datawiz.R.layout.item_dashboard;
        }
        break;
      }
      case -1851018589: {
        if(tag.equals("layout/activity_sign_up_0")) {
          return com.evlebex.datawiz.R.layout.activity_sign_up;
        }
        break;
      }
      case -1151040848: {
        if(tag.equals("layout/item_filter_0")) {
          return com.evlebex.datawiz.R.layout.item_filter;
        }
        break;
      }
    }
    return 0;
  }
  String convertBrIdToString(int id) {
    // Ids index straight into sKeys: 2 gives "filter", while 3 or -1 lies outside the array and
    // gives null.
    if(id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }
  /**
   * As a nested class, its array is built only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"
      ,"dashboard"
      ,"filter"};
  }
}
