/*
 * Specialises AuthFlowRepository for OAuth logins by deciding how a new flow entry is seeded and
 * how re-initialisation behaves. The constructor only forwards its injected collaborators to the
 * base class by name and keeps no state of its own. A new entry wraps the request's OAuth data in
 * a StartLogin and takes the sign-up flag from the request's sign-in config.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.SocialOptionsFeatureFlag
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import rx.Scheduler

class OAuthLoginRepository @Inject constructor(
    authAnalytics: AuthAnalytics,
    authInternal: AuthInternalApi,
    authConfig: AuthConfig,
    networkManager: NetworkManager,
    sitesAndProfileLoader: SitesAndProfileLoader,
    @Io ioScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    socialOptionsFeatureFlag: SocialOptionsFeatureFlag,
    stickyAuthEnvironment: StickyAuthEnvironment,
    externalScope: CoroutineScope,
    @Main mainDispatcher: CoroutineDispatcher,
    noSiteWarningAnalytics: NoSiteWarningAnalytics
) : AuthFlowRepository(
    authAnalytics = authAnalytics,
    authInternal = authInternal,
    authConfig = authConfig,
    networkManager = networkManager,
    sitesAndProfileLoader = sitesAndProfileLoader,
    ioScheduler = ioScheduler,
    mainScheduler = mainScheduler,
    socialOptionsFeatureFlag = socialOptionsFeatureFlag,
    stickyAuthEnvironment = stickyAuthEnvironment,
    externalScope = externalScope,
    mainDispatcher = mainDispatcher,
    noSiteWarningAnalytics = noSiteWarningAnalytics
) {

    /**
     * Reads oauthLoginData once and reuses it for both StartLogin and the environment. The !!
     * throws NullPointerException when env is null, e.g. for a request carrying OAuthLoginData()
     * built with all defaults.
     */
    override fun buildNewEntry(request: AuthFlowRequest): AuthFlowData {
        val oauthData = request.oauthLoginData
        return AuthFlowData(
            request,
            StartLogin(oauthData),
            request.signInConfig.isSignupEnabled,
            authEnvironment = oauthData.env!!
        )
    }

    /**
     * Re-initialising is handled as a cancellation of that request's login through the inherited
     * loginCanceled, with the same id.
     */
    override fun reInit(requestId: String) {
        loginCanceled(requestId)
    }
}
