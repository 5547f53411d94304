/*
 * Declares a child graph for one signed-in Account. It is created through
 * AppComponent.authenticatedComponentFactory, so it can use all application bindings and adds its
 * own modules and AuthScope contributions. Instances under AuthenticatedScope live as long as this
 * component instance.
 */
package com.brinolix.opsgenie.di.component

import anvil.module.com.brinolix.opsgenie.di.component.AuthenticatedComponentAnvilModule

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedActivityModule
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedAnalyticsModule
import com.brinolix.opsgenie.di.module.authenticated.AuthenticatedNetworkModule
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventFlowModule
import com.brinolix.opsgenie.events.authenticated.AuthenticatedEventPublisherModule
import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.BindsInstance
import dagger.Subcomponent
import dagger.android.DispatchingAndroidInjector

import retrofit2.Retrofit

@AuthenticatedScope
@Subcomponent(
    modules = [
        AuthenticatedEventFlowModule::class,
        AuthenticatedEventPublisherModule::class,
        AuthenticatedActivityModule::class,
        AuthenticatedNetworkModule::class,
        AuthenticatedAnalyticsModule::class,
        AuthenticatedComponentAnvilModule::class
    ]
)
@MergeSubcomponent(
    scope = AuthScope::class
)
interface AuthenticatedComponent {

    /**
     * This injector also covers types bound in this subcomponent's modules, not only those of the
     * parent.
     */
    fun androidInjector(): DispatchingAndroidInjector<Any>

    /**
     * The qualifier selects the Retrofit bound under AuthenticatedRetrofit, distinct from any
     * unqualified Retrofit binding.
     */
    @AuthenticatedRetrofit
    fun retrofit(): Retrofit

    @Subcomponent.Factory
    interface Factory {
        /**
         * The Account becomes injectable throughout this graph, and every call yields a fresh
         * graph with new scoped instances.
         */
        fun create(@BindsInstance account: Account): AuthenticatedComponent
    }
}
