/*
 * Dagger factory that builds a fresh AppPrefs on each get call, asking the context provider anew
 * every time.
 */
package com.evlebex.datawiz.data.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPrefs_Factory implements Factory<AppPrefs> {
  private final Provider<Context> contextProvider;

  public AppPrefs_Factory(Provider<Context> contextProvider) {
    // Checked only when assertions are enabled; otherwise a null provider shows up later as a
    // NullPointerException in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPrefs get() {
    return new AppPrefs(contextProvider.get());
  }

  public static Factory<AppPrefs> create(Provider<Context> contextProvider) {
    return new AppPrefs_Factory(contextProvider);
  }
}
