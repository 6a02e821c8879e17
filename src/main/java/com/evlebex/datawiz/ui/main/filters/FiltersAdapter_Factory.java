package com.evlebex.datawiz.ui.main.filters;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Creates a new FiltersAdapter on every get() and then runs the supplied members injector on it;
 * no instance is reused.
 */
public final class FiltersAdapter_Factory implements Factory<FiltersAdapter>
{
  private final MembersInjector<FiltersAdapter> filtersAdapterMembersInjector;

  public FiltersAdapter_Factory(
          MembersInjector<FiltersAdapter> filtersAdapterMembersInjector
  )
  {
    assert filtersAdapterMembersInjector != null;
    this.filtersAdapterMembersInjector = filtersAdapterMembersInjector;
  }

  @Override
  public FiltersAdapter get()
  {
    return MembersInjectors.injectMembers(
            filtersAdapterMembersInjector,
            new FiltersAdapter()
    );
  }

  public static Factory<FiltersAdapter> create(
          MembersInjector<FiltersAdapter> filtersAdapterMembersInjector
  )
  {
    return new FiltersAdapter_Factory(filtersAdapterMembersInjector);
  }
}
