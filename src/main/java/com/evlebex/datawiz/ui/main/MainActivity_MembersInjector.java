/*
 * Fills MainActivity's presenter, adapter and filtersAdapter fields from three providers each time
 * injectMembers runs. It writes the fields directly, so they must stay visible to this class in
 * the same package. Because the providers are queried on every call, each injection gets whatever
 * objects they produce at that moment, new ones in the case of the presenter and dashboards
 * adapter.
 */
package com.evlebex.datawiz.ui.main;

import com.evlebex.datawiz.ui.main.dashboards.DashboardsAdapter;
import com.evlebex.datawiz.ui.main.filters.FiltersAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector
    implements MembersInjector<MainActivity> {
  private final Provider<MainPresenter> presenterProvider;

  private final Provider<DashboardsAdapter> adapterProvider;

  private final Provider<FiltersAdapter> filtersAdapterProvider;

  public MainActivity_MembersInjector(
      Provider<MainPresenter> presenterProvider,
      Provider<DashboardsAdapter> adapterProvider,
      Provider<FiltersAdapter> filtersAdapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert filtersAdapterProvider != null;
    this.filtersAdapterProvider = filtersAdapterProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<MainPresenter> presenterProvider,
      Provider<DashboardsAdapter> adapterProvider,
      Provider<FiltersAdapter> filtersAdapterProvider) {
    return new MainActivity_MembersInjector(
        presenterProvider,
        adapterProvider,
        filtersAdapterProvider);
  }

  /**
   * The null check throws before any provider is touched. Fields are set in the order presenter,
   * adapter, filters adapter, so if a provider throws, the earlier fields stay assigned and the
   * later ones keep their old values.
   */
  @Override
  public void injectMembers(MainActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.adapter = adapterProvider.get();
    instance.filtersAdapter = filtersAdapterProvider.get();
  }
}
