/*
 * Builds the authentication entry points. AuthApi creates a MobileKitAuth from the application
 * context, runs its init with all module dependencies and logs how long both steps took.
 * AuthTokenConfig turns an AuthConfig's domain entries into per-environment token domain settings,
 * plus product ids, redirect URLs, scopes and email validation strategy.
 */
package com.atlassian.mobilekit.module.authentication

import android.content.Context
import android.os.SystemClock
import com.atlassian.mobilekit.base.contract.AtlassianNotificationService
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.devicepolicycore.DevicePolicyCoreModuleApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.experiments.wrap
import com.atlassian.mobilekit.module.authentication.settings.AuthInternalSettings
import com.atlassian.mobilekit.module.authentication.tokens.AuthDevTokenDomainConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthProductionTokenDomainConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthStagingTokenDomainConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.user.UserContextProvider

@Suppress("LongParameterList")
fun AuthApi(
    context: Context,
    config: AuthConfig,
    logoId: Int,
    valuePropAssets: List<OnBoardingFrame>,
    buildMode: BuildMode,
    notificationService: AtlassianNotificationService,
    eventTracker: AtlassianAnonymousTracking,
    devicePolicyCoreModuleApi: DevicePolicyCoreModuleApi,
    devicePolicyApi: DevicePolicyApi,
    deviceComplianceModuleApi: DeviceComplianceModuleApi,
    experimentsClient: ExperimentsClient,
    userContextProvider: UserContextProvider
): AuthApi {
    // Wraps the experiments client so that MobileKitAuth receives it in the form the auth module
    // expects.
    val authExperimentsClient = experimentsClient.wrap()
    // uptimeMillis is monotonic, so wall-clock changes during construction cannot skew the
    // measured duration.
    val startTime = SystemClock.uptimeMillis()
    // Both MobileKitAuth and AuthInternalSettings receive the application context, not the
    // caller's context.
    val appContext = context.applicationContext
    val mobileKitAuth =
        MobileKitAuth(appContext, buildMode, AuthInternalSettings(appContext), authExperimentsClient)
    mobileKitAuth.init(
        eventTracker, notificationService, config, devicePolicyCoreModuleApi,
        devicePolicyApi, deviceComplianceModuleApi, logoId, valuePropAssets, userContextProvider
    )
    // Covers the constructor and the init call together. For example, a start of 5000 and an end
    // of 5120 logs a timeElapsed of 120 ms.
    val timeElapsed = SystemClock.uptimeMillis() - startTime
    // Logs a created event for the auth library on the NONE screen, tagged for the identity
    // platform, before the instance is returned.
    eventTracker.screenTracker(GASAuthEvents.AuthScreen.NONE.screenName).track()
        .action(
            GASAuthEvents.AuthAction.CREATED.actionName,
            GASAuthEvents.AuthActionSubject.MOBILE_AUTH_LIB.subjectName
        )
        .setTags(listOf("identityMobilePlatform"))
        .setAttributes(mapOf("timeElapsed" to timeElapsed))
            .log()
    return mobileKitAuth
}

/**
 * Keeps one optional slot per environment. Domain entries for any environment other than PROD, STG
 * or DEV are skipped.
 */
fun AuthTokenConfig(authConfig: AuthConfig): AuthTokenConfig {
    var productionTokenDomainConfig: AuthProductionTokenDomainConfig? = null
    var stagingTokenDomainConfig: AuthStagingTokenDomainConfig? = null
    var devTokenDomainConfig: AuthDevTokenDomainConfig? = null
    // The last domain entry for each environment wins
    for (entry in authConfig.domains) {
        when (entry.authEnvironment) {
            AuthEnvironment.PROD -> productionTokenDomainConfig = AuthProductionTokenDomainConfig(entry.oauthClientId)
            AuthEnvironment.STG -> stagingTokenDomainConfig = AuthStagingTokenDomainConfig(entry.oauthClientId)
            AuthEnvironment.DEV -> devTokenDomainConfig = AuthDevTokenDomainConfig(entry.oauthClientId)
            else -> {}
        }
    }
    // A production domain is required: with no PROD entry, the non-null assertion throws. Product
    // ids collapse into a HashSet, so two entries with the same value count once.
    return AuthTokenConfig(
        HashSet(authConfig.productIds.map { it.value }),
        authConfig.oauthRedirectUrl,
        authConfig.oauthScopes,
        authConfig.oauthInstantAppRedirectUrl,
        productionTokenDomainConfig!!,
        stagingTokenDomainConfig,
        devTokenDomainConfig,
        authConfig.emailValidationStrategy
    )
}
