/*
 * Dagger qualifier that marks the application-wide Context binding apart from any other Context.
 */
package com.evlebex.datawiz.injection

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
