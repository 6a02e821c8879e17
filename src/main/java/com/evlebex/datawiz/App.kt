/*
 * onCreate records this instance and builds an AppComponent from an AppModule wrapping the
 * application. It publishes the component in the companion's appComponent, which setComponent can
 * later overwrite.
 */
package com.evlebex.datawiz

import android.app.Application
import android.content.Context

import com.evlebex.datawiz.injection.component.AppComponent
import com.evlebex.datawiz.injection.component.DaggerAppComponent
import com.evlebex.datawiz.injection.module.AppModule

class App : Application() {

    /**
     * This is set only in onCreate and kept per instance, not in the companion, so getInstance and
     * getAppContext throw if they are called before onCreate.
     */
    private lateinit var sInstance: App

    companion object {

        lateinit var appComponent: AppComponent

    }

    override fun onCreate() {
        super.onCreate()
        sInstance = this
        appComponent = buildAppComponent()
    }

    fun getInstance(): App {
        return sInstance
    }

    fun getAppContext(): Context {

        return sInstance.applicationContext
    }

    private fun buildAppComponent(): AppComponent {

        return DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .build()
    }

    fun setComponent(applicationComponent: AppComponent) {
        appComponent = applicationComponent
    }
}
