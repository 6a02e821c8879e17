/*
 * Binding for one filter list item that shows a plain String in filterItem. setFilter stores the
 * text, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings clears the flags under the lock and writes the text when either bit was set. The
 * root view is the text view itself, mapped from slot 0.
 */
package com.evlebex.datawiz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlebex.datawiz.BR;

public class ItemFilterBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  public final AppCompatTextView filterItem;
  // variables
  private String mFilter;

  public ItemFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
    // The root is the AppCompatTextView, so slot 0 is both the root and filterItem.
    this.filterItem = (AppCompatTextView) bindings[0];
    this.filterItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Example: right after construction the flags are 0x2; a setFilter then makes them 0x3.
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
        case BR.filter :
            // Values that are not Strings throw ClassCastException; null is stored as is and later
            // passed to setText.
            setFilter((String) variable);
            break;
        default:
            variableSet = false;
            break;
    }    return variableSet;
  }

  public void setFilter(@Nullable String Filter) {
    this.mFilter = Filter;
    synchronized(this) {
      // OR keeps any pending 0x2, so one rebind covers both the full invalidate and the new text.
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners for BR.filter, then requests the rebind that leads to executeBindings.
    notifyPropertyChanged(BR.filter);
    super.requestRebind();
  }
  @Nullable
  public String getFilter() {
    return mFilter;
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
    // The field is copied once, so the check and setText use the same value.
    String filter = mFilter;

    // Either bit, a new value or a full invalidate, triggers the write; with flags at 0 the text
    // view is left alone.
    if ((dirtyFlags & 0x3L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.filterItem, filter);
    }
  }
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return (ItemFilterBinding)DataBindingUtil.<ItemFilterBinding>inflate(inflater, com.evlebex.datawiz.R.layout.item_filter, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, then goes through bind so the tag check
    // runs.
    return bind(inflater.inflate(com.evlebex.datawiz.R.layout.item_filter, null, false), bindingComponent);
  }
  @NonNull
  public static ItemFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ItemFilterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Fails with RuntimeException for any other tag, including a missing one, since equals is
    // called on the literal.
    if (!"layout/item_filter_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemFilterBinding(bindingComponent, view);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
