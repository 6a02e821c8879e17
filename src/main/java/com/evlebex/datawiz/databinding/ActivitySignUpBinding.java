/*
 * Abstract binding for the sign-up layout, holding its two buttons, two text fields and switch as
 * final fields. Every inflate and bind overload ends in the data binding library with the
 * activity_sign_up id. There DataBinderMapper picks the portrait or landscape subclass from the
 * root view's tag, and the result is cast back to this type.
 */
package com.evlebex.datawiz.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evlebex.datawiz.R;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton demoLogin;

  @NonNull
  public final AppCompatButton login;

  @NonNull
  public final TextInputEditText passwordText;

  @NonNull
  public final SwitchCompat rememnerMeSwitch;

  @NonNull
  public final TextInputEditText userNameText;

  protected ActivitySignUpBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton demoLogin, AppCompatButton login,
      TextInputEditText passwordText, SwitchCompat rememnerMeSwitch,
      TextInputEditText userNameText) {
    // The base class receives the local field count; the view references are then stored once and,
    // being final, never reassigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.demoLogin = demoLogin;
    this.login = login;
    this.passwordText = passwordText;
    this.rememnerMeSwitch = rememnerMeSwitch;
    this.userNameText = userNameText;
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent _bindingComponent) {
    return (ActivitySignUpBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sign_up, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent _bindingComponent) {
    // With no parent and attachToRoot false, the inflated root is returned unattached.
    return (ActivitySignUpBinding)DataBindingUtil.inflate(inflater, R.layout.activity_sign_up, null, false, _bindingComponent);
  }

  @NonNull
  public static ActivitySignUpBinding bind(@NonNull View view,
      @Nullable DataBindingComponent _bindingComponent) {
    // Goes through ViewDataBinding's static bind with this layout id; a tag that matches neither
    // variant makes DataBinderMapper throw.
    return (ActivitySignUpBinding)bind(_bindingComponent, view, R.layout.activity_sign_up);
  }
}
