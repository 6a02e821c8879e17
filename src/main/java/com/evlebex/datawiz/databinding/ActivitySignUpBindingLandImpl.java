package com.evlebex.datawiz.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Binds layout-land/activity_sign_up, which holds the same views under the same ids as the
 * portrait layout.
 */
public class ActivitySignUpBindingLandImpl extends ActivitySignUpBindingImpl {
  public ActivitySignUpBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
