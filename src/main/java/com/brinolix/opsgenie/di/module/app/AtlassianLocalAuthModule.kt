/*
 * Wires app lock into the AppScope graph. The LocalAuthExtProvider decides whether local
 * authentication applies and which prompt texts to use. The AppLockProvider joins it with the
 * Application and LocalAuthModuleApi, and starts monitoring as soon as it is built. Both are
 * singletons, so one provider and one monitor serve the whole component.
 */
package com.brinolix.opsgenie.di.module.app

import android.app.Application

import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthPromptInfo
import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.atlassian.mobilekit.module.authentication.localauth.ext.LocalAuthExtProvider
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.di.module.app.internal.AtlassianModule
import com.brinolix.opsgenie.domain.manager.PreferenceManager
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@ContributesTo(AppScope::class)
@Module(includes = [AtlassianModule::class])
class AtlassianLocalAuthModule {

    @Singleton
    @Provides
    fun provideLocalAuthExtProvider(prefs: PreferenceManager): LocalAuthExtProvider {
        // The anonymous object reads preferences and policy on every call, so a settings change
        // takes effect without rebuilding the singleton.
        return object : LocalAuthExtProvider {
            override fun localAuthEnabled(): Boolean {
                // The result is true if the user turned local auth on or device policy enforces
                // it. An enforcing policy therefore overrides a disabled preference.
                return prefs.isLocalAuthEnabled() || DevicePolicy.enforceLocalAuth
            }
            /**
             * Returns the same companion instance on every call.
             */
            override fun localAuthPromptInfo(): LocalAuthPromptInfo = localAuthPromptInfo
        }
    }

    @Singleton
    @Provides
    fun provideAppLockProvider(
        application: Application,
        localAuthModuleApi: LocalAuthModuleApi,
        localAuthExtProvider: LocalAuthExtProvider,
    ): AppLockProvider {
        return AppLockProvider(
            application = application,
            localAuthApi = localAuthModuleApi,
            extProvider = localAuthExtProvider,
        ).apply {
            // Monitoring starts at first injection, so callers never get an unstarted provider.
            // Because the binding is a singleton, this runs once per component.
            startMonitor()
        }
    }

    companion object {
        /**
         * Holds only string resource IDs, passed by position: quick_lock_title,
         * quick_lock_subtitle, quick_lock_description.
         */
        val localAuthPromptInfo = LocalAuthPromptInfo(
            R.string.quick_lock_title,
            R.string.quick_lock_subtitle,
            R.string.quick_lock_description,
        )
    }
}
