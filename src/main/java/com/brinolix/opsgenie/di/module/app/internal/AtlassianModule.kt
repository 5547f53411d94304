package com.brinolix.opsgenie.di.module.app.internal

import android.app.Application

import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi
import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthProductInfo
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.core.analytics.model.Product
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.manager.PreferenceManager

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Product description and local auth shared by the Atlassian analytics and local auth modules.
 */
@Module
class AtlassianModule {

    @Provides
    @Singleton
    fun provideOpsgenieProduct(): Product = Product(PRODUCT_NAME, null, APP_VERSION)

    @Provides
    @Singleton
    fun provideLocalProductInfo(): LocalAuthProductInfo =
        LocalAuthProductInfo(R.string.app_name, R.drawable.ic_product_opsgenie)

    /**
     * The secure overlay starts in the state the user chose in settings, as the settings screen
     * sets it when the choice changes.
     */
    @Provides
    @Singleton
    fun provideLocalAuthApi(
        application: Application,
        atlassianAnonymousTracking: AtlassianAnonymousTracking,
        localAuthProductInfo: LocalAuthProductInfo,
        preferenceManager: PreferenceManager,
        devicePolicyApi: DevicePolicyApi,
    ): LocalAuthModuleApi = LocalAuthModuleApi.createModule(
        application,
        localAuthProductInfo,
        atlassianAnonymousTracking,
        devicePolicyApi,
    ).apply {
        setSecureOverlay(preferenceManager.isLocalAuthEnabled())
    }

    companion object {
        const val PRODUCT_NAME = "opsgenie"
        const val APP_VERSION = "3.9.2"
    }
}
