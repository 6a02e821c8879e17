/*
 * Creates a DashboardsAdapter through its no-argument constructor on each get() and runs the
 * members injector on it. MainActivity_MembersInjector draws from this factory, so every
 * MainActivity injection receives a new adapter.
 */
package com.evlebex.datawiz.ui.main.dashboards;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DashboardsAdapter_Factory implements Factory<DashboardsAdapter>
{
  private final MembersInjector<DashboardsAdapter> dashboardsAdapterMembersInjector;

  public DashboardsAdapter_Factory(
          MembersInjector<DashboardsAdapter> dashboardsAdapterMembersInjector
  )
  {
    assert dashboardsAdapterMembersInjector != null;
    this.dashboardsAdapterMembersInjector = dashboardsAdapterMembersInjector;
  }

  /**
   * No state is kept between calls, so two calls return two distinct adapters.
   */
  @Override
  public DashboardsAdapter get()
  {
    return MembersInjectors.injectMembers(
            dashboardsAdapterMembersInjector,
            new DashboardsAdapter()
    );
  }

  public static Factory<DashboardsAdapter> create(
          MembersInjector<DashboardsAdapter> dashboardsAdapterMembersInjector
  )
  {
    return new DashboardsAdapter_Factory(dashboardsAdapterMembersInjector);
  }
}
