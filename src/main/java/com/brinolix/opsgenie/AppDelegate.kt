package com.brinolix.opsgenie

import com.brinolix.opsgenie.di.component.InitializerInjects
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

interface AppDelegate : HasAndroidInjector {
    override fun androidInjector(): DispatchingAndroidInjector<Any>

    /**
     * Must ONLY be used by initializer objects run in [OpsGenieAppInitializer].
     */
    fun initializerInjects(): InitializerInjects
    /**
     * OpsGenieApplication throws IllegalStateException when no authenticated component is
     * available.
     */
    fun authenticatedAndroidInjector(): DispatchingAndroidInjector<Any>
}
