/*
 * Wraps the dashboard screen's inflated layout in a binding. The constructor walks the view tree
 * once through mapBindings, keeps the root FrameLayout and the WebView, and then marks itself
 * dirty. The layout has no variables or observed fields, so a rebind only clears the dirty flags,
 * and the class mainly gives typed access to the web view. The static bind() checks the root's
 * layout tag before it wraps an already inflated view.
 */
package com.evlebex.datawiz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.evlebex.datawiz.R;

/**
 * This layout declares no variables; the web view is captured by its id.
 */
public class ActivityDashboardBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 of the bindings array. Slot 0 holds the root, so mapBindings is asked for 2 slots.
    sViewsWithIds.put(R.id.web_view, 1);
  }
  // views
  @NonNull
  private final FrameLayout mboundView0;
  @NonNull
  public final WebView webView;

  public ActivityDashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.webView = (WebView) bindings[1];
    setRootTag(root);
    // hasPendingBindings stays true until the scheduled executeBindings clears this flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // A null tag or another layout's tag fails equals, so the exception names whatever tag was
    // found.
    if (!"layout/activity_dashboard_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityDashboardBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
