/*
 * Wires the app's object graph. A Builder collects one AppModule, build() rejects a missing
 * module, and the constructor runs initialize, which chains providers so each receives the
 * providers it depends on. The Application, context, preference and REST service providers feed
 * two presenter factories, and their providers feed the member injectors for the sign-up and main
 * activities. The inject methods hand an activity to its injector to fill its fields. Only the
 * REST service and context providers are wrapped in DoubleCheck, which memoizes them so every
 * request returns the same instance.
 */
package com.evlebex.datawiz.injection.component;

import android.app.Application;
import android.content.Context;

import com.evlebex.datawiz.data.ApiRestService;
import com.evlebex.datawiz.data.local.AppPrefs;
import com.evlebex.datawiz.data.local.AppPrefs_Factory;
import com.evlebex.datawiz.injection.module.AppModule;
import com.evlebex.datawiz.injection.module.AppModule_ProvideApiRestService$app_releaseFactory;
import com.evlebex.datawiz.injection.module.AppModule_ProvideApplication$app_releaseFactory;
import com.evlebex.datawiz.injection.module.AppModule_ProvideContext$app_releaseFactory;
import com.evlebex.datawiz.ui.SignUpActivity;
import com.evlebex.datawiz.ui.SignUpActivity_MembersInjector;
import com.evlebex.datawiz.ui.SignUpPresenter;
import com.evlebex.datawiz.ui.SignUpPresenter_Factory;
import com.evlebex.datawiz.ui.main.MainActivity;
import com.evlebex.datawiz.ui.main.MainActivity_MembersInjector;
import com.evlebex.datawiz.ui.main.MainPresenter;
import com.evlebex.datawiz.ui.main.MainPresenter_Factory;
import com.evlebex.datawiz.ui.main.dashboards.DashboardsAdapter;
import com.evlebex.datawiz.ui.main.dashboards.DashboardsAdapter_Factory;
import com.evlebex.datawiz.ui.main.filters.FiltersAdapter;
import com.evlebex.datawiz.ui.main.filters.FiltersAdapter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements AppComponent {
  private Provider<ApiRestService> provideApiRestService$app_releaseProvider;

  private Provider<Application> provideApplication$app_releaseProvider;

  private MembersInjector<SignUpActivity> signUpActivityMembersInjector;

  private Provider<Context> provideContext$app_releaseProvider;

  private Provider<AppPrefs> appPrefsProvider;

  private Provider<SignUpPresenter> signUpPresenterProvider;

  private Provider<MainPresenter> mainPresenterProvider;

  private Provider<DashboardsAdapter> dashboardsAdapterProvider;

  private Provider<FiltersAdapter> filtersAdapterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already ensured appModule is
   * non-null before initialize reads it.
   */
  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call stores the provider reference held at that moment.
   * Assigning the REST service provider after the presenter factories, for example, would hand
   * them null and trip their asserts when assertions are on.
   */
  private void initialize(final Builder builder) {

    this.provideApplication$app_releaseProvider =
        AppModule_ProvideApplication$app_releaseFactory.create((builder.appModule));

    // DoubleCheck makes this one ApiRestService shared by both presenters and by
    // getApiRestService().
    this.provideApiRestService$app_releaseProvider =
        DoubleCheck.provider(
            AppModule_ProvideApiRestService$app_releaseFactory.create(
                builder.appModule, provideApplication$app_releaseProvider));

    this.provideContext$app_releaseProvider =
        DoubleCheck.provider(AppModule_ProvideContext$app_releaseFactory.create(builder.appModule));

    this.appPrefsProvider =
        AppPrefs_Factory.create(provideContext$app_releaseProvider);

    // The no-op injector adds nothing after construction, since SignUpPresenter takes its service
    // and preferences through the constructor.
    this.signUpPresenterProvider = SignUpPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideApiRestService$app_releaseProvider,
            appPrefsProvider
    );

    this.signUpActivityMembersInjector =
        SignUpActivity_MembersInjector.create(
            signUpPresenterProvider);

    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideApiRestService$app_releaseProvider,
            appPrefsProvider
        );

    // The adapters need no constructor arguments, so only the no-op injector is passed.
    this.dashboardsAdapterProvider =
        DashboardsAdapter_Factory.create(MembersInjectors.noOp());

    this.filtersAdapterProvider =
        FiltersAdapter_Factory.create(MembersInjectors.noOp());

    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            mainPresenterProvider,
            dashboardsAdapterProvider,
            filtersAdapterProvider
        );
  }

  @Override
  public void inject(SignUpActivity signUpActivity) {
    signUpActivityMembersInjector.injectMembers(signUpActivity);
  }

  /**
   * Each call asks the providers again, so injecting the same activity twice replaces its fields
   * with a new MainPresenter and DashboardsAdapter.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public ApiRestService getApiRestService() {
    return provideApiRestService$app_releaseProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming AppModule when appModule() was never called.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // checkNotNull throws NullPointerException right away, so a null module never reaches
      // build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
