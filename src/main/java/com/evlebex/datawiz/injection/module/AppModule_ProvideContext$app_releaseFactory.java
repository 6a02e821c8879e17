package com.evlebex.datawiz.injection.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Calls AppModule's provider method for the application Context on each get(). Caching is left to
 * the caller, which here wraps this factory in DoubleCheck.
 */
public final class AppModule_ProvideContext$app_releaseFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvideContext$app_releaseFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvideContext$app_releaseFactory(module);
  }
}
