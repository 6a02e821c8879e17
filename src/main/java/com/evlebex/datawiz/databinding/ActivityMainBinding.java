/*
 * Wraps the main screen's drawer layout in a binding. The constructor has mapBindings walk the
 * tree once into a 16-slot array, casts each slot into the field for its view, and marks the
 * binding dirty. The fields then give typed access to the toolbar, the filters list, the
 * swipe-refresh layouts, the web view, the navigation view, the theme switch and the log-out icon.
 * The layout has no variables or observed fields, so setVariable and onFieldChange accept nothing,
 * and executeBindings only clears the dirty flag that invalidateAll set.
 */
package com.evlebex.datawiz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.evlebex.datawiz.R;

/**
 * This layout declares no variables; every view but the root drawer is captured by its id.
 */
public class ActivityMainBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id names its slot: toolbar lands in bindings[1] and log_out in bindings[15]. Slot 0 is
    // the root, hence the 16 slots below.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.reset_layout, 2);
    sViewsWithIds.put(R.id.filters, 3);
    sViewsWithIds.put(R.id.refresh_icon, 4);
    sViewsWithIds.put(R.id.refresh_layout, 5);
    sViewsWithIds.put(R.id.web_view, 6);
    sViewsWithIds.put(R.id.progress, 7);
    sViewsWithIds.put(R.id.nav_view, 8);
    sViewsWithIds.put(R.id.dashboard_text, 9);
    sViewsWithIds.put(R.id.header_divider, 10);
    sViewsWithIds.put(R.id.dashboards_refresh_layout, 11);
    sViewsWithIds.put(R.id.dashboards, 12);
    sViewsWithIds.put(R.id.divider, 13);
    sViewsWithIds.put(R.id.dark_theme_switch, 14);
    sViewsWithIds.put(R.id.log_out, 15);
  }
  // views
  @NonNull
  public final DrawerLayout drawerLayout;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final LinearLayoutCompat resetLayout;
  @NonNull
  public final RecyclerView filters;
  @NonNull
  public final ImageView refreshIcon;
  @NonNull
  public final SwipeRefreshLayout refreshLayout;
  @NonNull
  public final WebView webView;
  @NonNull
  public final View progress;
  @NonNull
  public final NavigationView navView;
  @NonNull
  public final AppCompatTextView dashboardText;
  @NonNull
  public final View headerDivider;
  @NonNull
  public final SwipeRefreshLayout dashboardsRefreshLayout;
  @NonNull
  public final RecyclerView dashboards;
  @NonNull
  public final View divider;
  @NonNull
  public final SwitchCompat darkThemeSwitch;
  @NonNull
  public final ImageView logOut;

  public ActivityMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Every slot is filled before the casts run. A view under one of these ids with a different
    // class would fail its cast here with a ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
    this.drawerLayout = (DrawerLayout) bindings[0];
    this.drawerLayout.setTag(null);
    this.toolbar = (Toolbar) bindings[1];
    this.resetLayout = (LinearLayoutCompat) bindings[2];
    this.filters = (RecyclerView) bindings[3];
    this.refreshIcon = (ImageView) bindings[4];
    this.refreshLayout = (SwipeRefreshLayout) bindings[5];
    this.webView = (WebView) bindings[6];
    this.progress = (View) bindings[7];
    this.navView = (NavigationView) bindings[8];
    this.dashboardText = (AppCompatTextView) bindings[9];
    this.headerDivider = (View) bindings[10];
    this.dashboardsRefreshLayout = (SwipeRefreshLayout) bindings[11];
    this.dashboards = (RecyclerView) bindings[12];
    this.divider = (View) bindings[13];
    this.darkThemeSwitch = (SwitchCompat) bindings[14];
    this.logOut = (ImageView) bindings[15];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag this binding uses. During construction it replaces the field's
        // all-ones starting value.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Read under the same lock as the writes in invalidateAll and executeBindings, so a flag
        // set on another thread is seen.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      // No variable id is accepted, so every call reports false.
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero observed fields were passed to super, so there is no local field id to handle.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Clearing the flag is the whole rebind, because there is no expression to evaluate.
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Only a root carrying this layout's tag is accepted. Any other tag, or none, throws before a
    // binding is built.
    if (!"layout/activity_main_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMainBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
