/*
 * Dagger module that binds the site-creation interfaces to their implementations. Response parsers
 * and status data sources are multibound into maps keyed by ProvisioningServiceKey strings ("ccp"
 * and "cofs"), so a consumer injecting Map<String, …> can pick the implementation for a service.
 * The secure store for pending sites is exposed under the @Provisioning qualifier. An analytics
 * instance tagged for the BXP path is provided under @Bxp.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import com.atlassian.mobilekit.module.authentication.createsite.BuildProvisioningConsent
import com.atlassian.mobilekit.module.authentication.createsite.GetProvisioningSites
import com.atlassian.mobilekit.module.authentication.createsite.IsSitePendingCreate
import com.atlassian.mobilekit.module.authentication.createsite.ProvisionSite
import com.atlassian.mobilekit.module.authentication.createsite.RemoveProvisioningSite
import com.atlassian.mobilekit.module.authentication.createsite.UpdateProvisioningSiteStatus
import com.atlassian.mobilekit.module.authentication.createsite.WatchSiteProvisioning
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpProvisioningStatusDataSource
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpSignupServiceApi
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.BxpSignupServiceApiFactory
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponse
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponseCcpImpl
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponseCofsImpl
import com.atlassian.mobilekit.module.authentication.createsite.impl.bxp.ParseProvisioningResponseImpl
import com.atlassian.mobilekit.module.authentication.createsite.impl.legacy.CofsProvisioningStatusDataSource
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.FailedLoginAttemptStore
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.FailedLoginAttemptStoreImpl
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalyticsImpl
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.datakit.BaseStore
import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoMap

@Module
open class CreateSiteModule {
    /**
     * Contributes the CCP parser to Map<String, ParseProvisioningResponse> under key "ccp". This
     * map entry is separate from the plain ParseProvisioningResponse binding below.
     */
    @ProvisioningServiceKey(PROVISIONING_SERVICE_CCP)
    @Provides
    @IntoMap
    fun provideParseProvisioningResponseCcpImpl(impl: ParseProvisioningResponseCcpImpl): ParseProvisioningResponse =
        impl

    @ProvisioningServiceKey(PROVISIONING_SERVICE_COFS)
    @Provides
    @IntoMap
    fun provideParseProvisioningResponseCofsImpl(impl: ParseProvisioningResponseCofsImpl): ParseProvisioningResponse =
        impl

    /**
     * Unkeyed binding: injecting ParseProvisioningResponse directly yields
     * ParseProvisioningResponseImpl, while injecting the map yields the per-service entries.
     */
    @Provides
    fun provideParseProvisioningResponseImpl(impl: ParseProvisioningResponseImpl): ParseProvisioningResponse = impl

    @Provides
    fun provideBxpSignupServiceApiFactory(impl: BxpSignupServiceApiFactory): BxpSignupServiceApi.Factory = impl


    @Provides
    fun provideIsSitePendingCreateImpl(impl: IsSitePendingCreateImpl): IsSitePendingCreate = impl

    @Provides
    fun provideGetProvisioningSitesImpl(impl: GetProvisioningSitesImpl): GetProvisioningSites = impl

    @Provides
    fun provideProvisioningSiteStatusImpl(impl: UpdateProvisioningSiteStatusImpl): UpdateProvisioningSiteStatus = impl

    @Provisioning
    @Reusable
    @Provides
    fun provideProvisioningSecureStore(impl: ProvisioningStore): BaseStore = impl

    @Provides
    fun provideRemoveProvisioningSiteImpl(impl: RemoveProvisioningSiteImpl): RemoveProvisioningSite = impl

    @Provides
    fun provideWatchSiteProvisioningImpl(impl: WatchSiteProvisioningImpl): WatchSiteProvisioning = impl

    @Provides
    fun provideProvisionSite(impl: DefaultProvisionSite): ProvisionSite = impl

    @Provides
    fun provideUpdateProvisioningSiteStatus(impl: UpdateProvisioningSitesForAccountImpl): UpdateProvisioningSitesForAccount =
        impl

    /**
     * The status data source map gets its "cofs" entry here and its "ccp" entry from
     * provideBxpProvisioningStatusDataSource. A lookup with any other key finds no data source in
     * the map.
     */
    @ProvisioningServiceKey(PROVISIONING_SERVICE_COFS)
    @Provides
    @IntoMap
    fun provideCofsProvisioningStatusDataSource(impl: CofsProvisioningStatusDataSource): ProvisioningStatusDataSource =
        impl

    @Provides
    fun provideRetrieveProvisionedSitesForAccount(impl: RetrieveProvisionedSitesForAccountImpl): RetrieveProvisionedSitesForAccount =
        impl

    /**
     * Binds the uptime-based clock, so an injected CurrentTimeMillis measures time since boot
     * rather than calendar time.
     */
    @Provides
    fun provideCurrentTimeMillis(impl: AndroidCurrentTimeMillis): CurrentTimeMillis =
        impl

    @ProvisioningServiceKey(PROVISIONING_SERVICE_CCP)
    @Provides
    @IntoMap
    fun provideBxpProvisioningStatusDataSource(impl: BxpProvisioningStatusDataSource): ProvisioningStatusDataSource =
        impl

    @Provides
    fun provideBuildProvisioningConsent(impl: BuildProvisioningConsentImpl): BuildProvisioningConsent =
        impl

    @Provides
    @Bxp
    fun provideBxpAnalytics(analytics: AuthAnalytics): AuthAnalytics =
        analytics.addingAttributes(mapOf("impl" to "bxp"))

    @Provides
    fun provideFailedLoginAttemptStore(impl: FailedLoginAttemptStoreImpl): FailedLoginAttemptStore = impl

    @Provides
    fun provideNoSiteAnalytics(impl: NoSiteWarningAnalyticsImpl): NoSiteWarningAnalytics = impl

    companion object {
        const val PROVISIONING_SERVICE_CCP = "ccp"
        const val PROVISIONING_SERVICE_COFS = "cofs"
    }
}
