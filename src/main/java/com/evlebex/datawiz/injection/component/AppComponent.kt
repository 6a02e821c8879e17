/*
 * Singleton-scoped Dagger graph built from AppModule; it injects fields into the sign-up and main
 * activities and exposes the shared ApiRestService to code that is not injected.
 */
package com.evlebex.datawiz.injection.component

import com.evlebex.datawiz.data.ApiRestService
import com.evlebex.datawiz.injection.module.AppModule
import com.evlebex.datawiz.ui.SignUpActivity
import com.evlebex.datawiz.ui.main.MainActivity

import dagger.Component

import javax.inject.Singleton

@Singleton
@Component(modules = arrayOf(AppModule::class))
interface AppComponent {
    fun inject(activity: SignUpActivity)
    fun inject(activity: MainActivity)

    fun getApiRestService(): ApiRestService

}
