/*
 * Fills the presenter field of an already created SignUpActivity. The field is assigned directly,
 * so it must be visible from this package.
 */
package com.evlebex.datawiz.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field of a SignUpActivity from the provider, a new presenter on each call.
 */
public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  private final Provider<SignUpPresenter> presenterProvider;

  public SignUpActivity_MembersInjector(Provider<SignUpPresenter> presenterProvider) {
    // assert is skipped unless assertions are enabled, so a null provider surfaces only in
    // injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SignUpActivity> create(Provider<SignUpPresenter> presenterProvider) {
    return new SignUpActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // A null activity fails here, before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
