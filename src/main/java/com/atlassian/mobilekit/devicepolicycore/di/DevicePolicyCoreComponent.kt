/*
 * Declares the singleton-scoped Dagger graph for device policy core, built from
 * DevicePolicyCoreDaggerModule plus five instances the host app supplies. Callers build the
 * component through Factory.create, then pass a DevicePolicyCoreModule to inject so its injectable
 * members are filled from this graph.
 */
package com.atlassian.mobilekit.devicepolicycore.di

import android.app.Application
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyConfiguration
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModule
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.UserContextProvider
import dagger.BindsInstance
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [DevicePolicyCoreDaggerModule::class])
interface DevicePolicyCoreComponent {
    @Component.Factory
    interface Factory {
        fun create(
            @BindsInstance application: Application,
            @BindsInstance configuration: DevicePolicyConfiguration,
            @BindsInstance atlassianAnonymousTracking: AtlassianAnonymousTracking,
            @BindsInstance experimentsClient: ExperimentsClient,
            @BindsInstance userContextProvider: UserContextProvider
        ): DevicePolicyCoreComponent
    }

    fun inject(devicePolicyCoreModule: DevicePolicyCoreModule)
}
