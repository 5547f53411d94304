package com.brinolix.opsgenie.base.internal.ui.geniebar

import android.app.Application
import androidx.lifecycle.LifecycleOwner

/**
 * Keeps track of geniebar instances for lookup
 */
interface GeniebarProviderRegistry {

    /**
     * Initialize registry
     */
    fun initialize(application: Application)

    /**
     * A method for implementers to cooperate with geniebar classes.
     */
    fun <T> registerGeniebarProvider(lifecycleGeniebarOwner: T): GeniebarProvider
            where T : LifecycleOwner, T : GeniebarOwner

    /**
     * Both helpers delegate to GeniebarProviderRegistryImpl, so every caller shares that one
     * registry.
     */
    companion object {
        /**
         * A helper extension method for initializing registry
         */
        fun Application.initializeGeniebarProviderRegistry() {
            GeniebarProviderRegistryImpl.initialize(this)
        }

        /**
         * A helper extension method for instance registration
         */
        fun <T> T.registerGeniebarProvider(): GeniebarProvider
                where T : LifecycleOwner, T : GeniebarOwner {
            return GeniebarProviderRegistryImpl.registerGeniebarProvider(this)
        }

        /**
         * The same helpers, taking the application or owner as an argument.
         */
        @JvmName("initializeGeniebarProviderRegistryFor")
        fun initializeGeniebarProviderRegistry(application: Application) {
            GeniebarProviderRegistryImpl.initialize(application)
        }

        @JvmName("registerGeniebarProviderFor")
        fun <T> registerGeniebarProvider(lifecycleGeniebarOwner: T): GeniebarProvider
                where T : LifecycleOwner, T : GeniebarOwner {
            return GeniebarProviderRegistryImpl.registerGeniebarProvider(lifecycleGeniebarOwner)
        }
    }
}
