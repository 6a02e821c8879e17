/*
 * Supplies the Dagger bindings for the app graph from the Application passed in at construction.
 * The REST service, the preferences and the qualified Context are singletons, so each is created
 * once per component. The Application binding is unscoped, but it always returns the same object
 * held in the field.
 */
package com.evlebex.datawiz.injection.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.evlebex.datawiz.data.ApiRestService
import com.evlebex.datawiz.data.local.AppPrefs
import com.evlebex.datawiz.injection.ApplicationContext

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val mApplication: Application) {

    @Provides
    internal fun provideApplication(): Application {
        return mApplication
    }

    @Provides
    @Singleton
    @ApplicationContext
    internal fun provideContext(): Context {
        return mApplication.applicationContext
    }

    @Provides
    @Singleton
    internal fun provideApiRestService(application: Application): ApiRestService {
        return ApiRestService.Creator.newApiRestService(application)
    }

    @Provides
    @Singleton
    internal fun provideAppPreferences(application: Application): SharedPreferences {
        // Only the SharedPreferences inside AppPrefs is bound, not the AppPrefs object itself.
        return AppPrefs(application.applicationContext).preferences
    }

}
