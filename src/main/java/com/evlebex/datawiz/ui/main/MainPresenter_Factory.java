/*
 * Creates a new MainPresenter on each get() from an ApiRestService and an AppPrefs taken from
 * their providers, then passes it through the members injector. In DaggerAppComponent the service
 * provider is the shared DoubleCheck one, so every presenter built here uses the same service
 * object. AppPrefs, by contrast, is requested anew on each call.
 */
package com.evlebex.datawiz.ui.main;

import com.evlebex.datawiz.data.ApiRestService;
import com.evlebex.datawiz.data.local.AppPrefs;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter>
{
  private final MembersInjector<MainPresenter> mainPresenterMembersInjector;

  private final Provider<ApiRestService> apiRestServiceProvider;

  private final Provider<AppPrefs> appPrefsProvider;

  public MainPresenter_Factory(
          MembersInjector<MainPresenter> mainPresenterMembersInjector,
          Provider<ApiRestService> apiRestServiceProvider,
          Provider<AppPrefs> appPrefsProvider
  )
  {
    assert mainPresenterMembersInjector != null;
    this.mainPresenterMembersInjector = mainPresenterMembersInjector;
    assert apiRestServiceProvider != null;
    this.apiRestServiceProvider = apiRestServiceProvider;
    assert appPrefsProvider != null;
    this.appPrefsProvider = appPrefsProvider;
  }

  /**
   * injectMembers runs only after the constructor has its dependencies. With the no-op injector
   * used by DaggerAppComponent, the presenter is returned unchanged.
   */
  @Override
  public MainPresenter get()
  {
    return MembersInjectors.injectMembers(
            mainPresenterMembersInjector,
            new MainPresenter(apiRestServiceProvider.get(), appPrefsProvider.get())
    );
  }

  public static Factory<MainPresenter> create(
          MembersInjector<MainPresenter> mainPresenterMembersInjector,
          Provider<ApiRestService> apiRestServiceProvider,
          Provider<AppPrefs> appPrefsProvider
  )
  {
    return new MainPresenter_Factory(mainPresenterMembersInjector, apiRestServiceProvider, appPrefsProvider);
  }
}
