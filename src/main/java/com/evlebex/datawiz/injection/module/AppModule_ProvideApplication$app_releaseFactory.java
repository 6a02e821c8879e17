/*
 * Supplies the Application to the injection graph. Each get() calls the module's provider method
 * afresh and rejects a null result through Dagger's Preconditions, which throws a
 * NullPointerException.
 */
package com.evlebex.datawiz.injection.module;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls AppModule's provider method for the Application on each get().
 */
public final class AppModule_ProvideApplication$app_releaseFactory implements Factory<Application> {
  private final AppModule module;

  public AppModule_ProvideApplication$app_releaseFactory(AppModule module) {
    // Checked only when assertions are enabled; otherwise a null module fails on the first get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return Preconditions.checkNotNull(
        module.provideApplication$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(AppModule module) {
    return new AppModule_ProvideApplication$app_releaseFactory(module);
  }
}
