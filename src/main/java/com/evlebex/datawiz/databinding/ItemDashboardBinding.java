/*
 * Binding for one dashboard list item that shows a DWDashboard's name in dashboardText.
 * setDashboard stores the model, sets dirty bit 0x1 and asks for a rebind, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags under the lock and, if either bit was
 * set, reads the name and writes it to the text view. The root and the text view are found by
 * binding tag, the divider by its id.
 */
package com.evlebex.datawiz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlebex.datawiz.BR;
import com.evlebex.datawiz.R;
import com.evlebex.datawiz.data.model.DWDashboard;

public class ItemDashboardBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The divider is located by R.id.divider and placed in slot 2 of the mapped array.
    sViewsWithIds.put(R.id.divider, 2);
  }
  // views
  @NonNull
  public final LinearLayoutCompat background;
  @NonNull
  public final AppCompatTextView dashboardText;
  @NonNull
  public final View divider;
  // variables
  private DWDashboard mDashboard;

  public ItemDashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Three slots: 0 is the root layout, 1 the text view, and 2 the divider from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.background = (LinearLayoutCompat) bindings[0];
    this.background.setTag(null);
    this.dashboardText = (AppCompatTextView) bindings[1];
    // Views found by tag have their binding tags cleared; the divider, found by id, is left as is.
    this.dashboardText.setTag(null);
    this.divider = (View) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier flags with the full-invalidate bit, which the 0x3 mask in
        // executeBindings also catches.
        mDirtyFlags = 0x2L;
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
      boolean variableSet = true;
    switch (variableId) {
        case BR.dashboard :
            // A value that is not a DWDashboard throws ClassCastException here; null is accepted.
            setDashboard((DWDashboard) variable);
            break;
        default:
            // Unknown ids leave the binding untouched and return false.
            variableSet = false;
            break;
    }    return variableSet;
  }

  public void setDashboard(@Nullable DWDashboard Dashboard) {
    this.mDashboard = Dashboard;
    synchronized(this) {
      // OR rather than assignment keeps a pending full invalidate (0x2), so right after
      // construction the flags become 0x3.
      mDirtyFlags |= 0x1L;
    }
    // Listeners registered for BR.dashboard are notified before the rebind is requested.
    notifyPropertyChanged(BR.dashboard);
    super.requestRebind();
  }
  @Nullable
  public DWDashboard getDashboard() {
    return mDashboard;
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
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    DWDashboard dashboard = mDashboard;
    java.lang.String dashboardName = null;

    // Example: a fresh binding given a dashboard has flags 0x3, so the name is read. A null
    // dashboard leaves dashboardName null, and null is what setText receives.
    if ((dirtyFlags & 0x3L) != 0) {



        if (dashboard != null) {
            // read dashboard.name
            dashboardName = dashboard.getName();
        }
    }
    // Skipped when neither bit is set, so a pass with nothing dirty leaves the text view alone.
    if ((dirtyFlags & 0x3L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.dashboardText, dashboardName);
    }
  }
  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemDashboardBinding)DataBindingUtil.<ItemDashboardBinding>inflate(inflater, com.evlebex.datawiz.R.layout.item_dashboard, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(com.evlebex.datawiz.R.layout.item_dashboard, null, false), bindingComponent);
  }
  @NonNull
  public static ItemDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemDashboardBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Any other tag, null included, throws before a binding is built.
    if (!"layout/item_dashboard_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemDashboardBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
