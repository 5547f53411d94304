/*
 * Qualifier separating main-thread Scheduler and CoroutineDispatcher bindings from other-thread
 * ones.
 */
package com.atlassian.mobilekit.module.authentication.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Main
