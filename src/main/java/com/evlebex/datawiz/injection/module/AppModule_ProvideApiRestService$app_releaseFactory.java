/*
 * Supplies an ApiRestService by calling the module's provide method with the Application taken
 * from applicationProvider on each get(). DaggerAppComponent wraps this factory in DoubleCheck, so
 * that call is made only once for the component.
 */
package com.evlebex.datawiz.injection.module;

import android.app.Application;

import com.evlebex.datawiz.data.ApiRestService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideApiRestService$app_releaseFactory
    implements Factory<ApiRestService> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideApiRestService$app_releaseFactory(
      AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * A null from the module is turned into a NullPointerException with the message below instead of
   * being passed on to dependents.
   */
  @Override
  public ApiRestService get() {
    return Preconditions.checkNotNull(
        module.provideApiRestService$app_release(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiRestService> create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideApiRestService$app_releaseFactory(module, applicationProvider);
  }
}
