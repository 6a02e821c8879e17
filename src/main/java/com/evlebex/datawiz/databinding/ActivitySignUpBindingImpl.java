/*
 * Supplies the sign-up screen's binding. The public constructor has mapBindings collect the root
 * and five id'd views into six slots, then passes the array to a private constructor. That
 * constructor casts the views into the superclass's fields and keeps the root LinearLayout itself.
 * A single dirty bit is set on creation and cleared by executeBindings, and setVariable and
 * onFieldChange accept nothing.
 */
package com.evlebex.datawiz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.evlebex.datawiz.R;

/**
 * Binds layout/activity_sign_up. The layout declares no variables; its views are captured by id.
 */
public class ActivitySignUpBindingImpl extends ActivitySignUpBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_name_text, 1);
    sViewsWithIds.put(R.id.password_text, 2);
    sViewsWithIds.put(R.id.rememner_me_switch, 3);
    sViewsWithIds.put(R.id.login, 4);
    sViewsWithIds.put(R.id.demo_login, 5);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ActivitySignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Java requires super(...) to come first, so the array is built as an argument to this(...)
    // and is ready before the superclass receives the views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivitySignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order: slot 5, demo_login, comes
    // first and slot 1, user_name_text, comes last. Swapping the two buttons or the two text
    // fields would still compile but bind the wrong views.
    super(bindingComponent, root, 0
        , (AppCompatButton) bindings[5]
        , (AppCompatButton) bindings[4]
        , (TextInputEditText) bindings[2]
        , (SwitchCompat) bindings[3]
        , (TextInputEditText) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
