/*
 * Wraps the navigation header, a layout whose root is a single TextView. mapBindings is asked for
 * one slot with no include or id maps, and only that root is kept, privately. The dirty flag
 * follows the same cycle as the other bindings: it is set when constructed and cleared by the next
 * executeBindings, since there are no variables or observed fields.
 */
package com.evlebex.datawiz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

/**
 * This layout declares no variables and no ids; only the root is captured.
 */
public class NavHeaderMainBinding extends ViewDataBinding {
  // views
  @NonNull
  private final TextView mboundView0;

  public NavHeaderMainBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // With one slot and null maps, mapBindings returns just the root at index 0.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
    this.mboundView0 = (TextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wrapping a view from another layout throws here rather than failing at the cast.
    if (!"layout/nav_header_main_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new NavHeaderMainBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
