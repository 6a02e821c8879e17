/*
 * Builds a fresh SignUpPresenter on every get(). It pulls an ApiRestService and an AppPrefs from
 * their providers, passes them to the constructor, then runs the members injector on the new
 * object before returning it. Nothing is cached, so each caller, such as each SignUpActivity
 * injection, gets its own presenter. DaggerAppComponent passes a no-op injector here, which leaves
 * the injection step empty.
 */
package com.evlebex.datawiz.ui;

import com.evlebex.datawiz.data.ApiRestService;
import com.evlebex.datawiz.data.local.AppPrefs;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter>
{
  private final MembersInjector<SignUpPresenter> signUpPresenterMembersInjector;

  private final Provider<ApiRestService> apiRestServiceProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public SignUpPresenter_Factory(
          MembersInjector<SignUpPresenter> signUpPresenterMembersInjector,
          Provider<ApiRestService> apiRestServiceProvider,
          Provider<AppPrefs> appPrefsProvider
  )
  {
    assert signUpPresenterMembersInjector != null;
    this.signUpPresenterMembersInjector = signUpPresenterMembersInjector;
    assert apiRestServiceProvider != null;
    this.apiRestServiceProvider = apiRestServiceProvider;
    assert appPrefsProvider != null;
    this.appPrefsProvider = appPrefsProvider;
  }

  /**
   * The providers are read in argument order, REST service first, before construction.
   * injectMembers returns the same presenter it was given.
   */
  @Override
  public SignUpPresenter get()
  {
    return MembersInjectors.injectMembers(
            signUpPresenterMembersInjector,
            new SignUpPresenter(apiRestServiceProvider.get(), appPrefsProvider.get())
    );
  }

  public static Factory<SignUpPresenter> create(
          MembersInjector<SignUpPresenter> signUpPresenterMembersInjector,
          Provider<ApiRestService> apiRestServiceProvider,
          Provider<AppPrefs> appPrefsProvider
  )
  {
    return new SignUpPresenter_Factory(signUpPresenterMembersInjector,
            apiRestServiceProvider, appPrefsProvider);
  }
}
