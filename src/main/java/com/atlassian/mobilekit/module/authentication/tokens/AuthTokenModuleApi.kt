package com.atlassian.mobilekit.module.authentication.tokens

import android.content.Context
import android.net.Uri
import com.atlassian.mobilekit.apptrust.AppTrustModuleApi
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.tokens.di.DaggerLibAuthTokenDiComponent
import com.atlassian.mobilekit.module.authentication.tokens.di.LibAuthTokenDiComponent
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import rx.Single

/**
 * Entry point for the auth token module. Obtain it through getInstance, which builds one DI
 * component and returns that component's API on every later call.
 */
public interface AuthTokenModuleApi {

    /**
     * Opens the Atlassian SignUp web page.
     *
     * @param launcher The UI that should handle activity launching.
     * @param email For a given [email] the SignUp will fill the email part.
     * @param displayName For a given [displayName] the SignUp will fill the name part.
     * @param authEnvironment Set the target server for authentication purposes.
     * @param requestCode The request code to be used for launched activities.
     */
    public fun startSignup(
        launcher: Launcher,
        email: String? = null,
        displayName: String? = null,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
    )

    /**
     * Continues the authentication with the given social login option.
     *
     * @param launcher The UI that should handle activity launching.
     * @param socialOption The social login option to continue with.
     * @param authEnvironment Set the target server for authentication purposes.
     * @param requestCode The request code to be used for launched activities.
     */
    public fun continueWith(
        launcher: Launcher,
        socialOption: OAuthSocialOption,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
    )

    /**
     * Opens the Atlassian Password Reset page.
     *
     * @param launcher The UI that should handle activity launching.
     * @param passwordResetUrl Password Reset URL to open.
     * @param requestCode The request code to be used for launched activities.
     */
    public fun startPasswordReset(launcher: Launcher, passwordResetUrl: Uri, requestCode: Int)

    /**
     * Lets the user manage their browser sessions.
     * @param context The context used to launch the activity.
     * @param authEnvironment Set the target server for authentication purposes.
     */
    public fun manageBrowserSessions(context: Context, authEnvironment: AuthEnvironment)

    /**
     * Starts the OpenID Authentication in browser.
     *
     * @param launcher The UI that should handle activity launching.
     * @param authEnvironment Set the target server for authentication purposes.
     * @param requestCode The request code to be used for launched activities.
     * @param oauthFlowType The OAuth flow type
     * @param baseUri The base URI to be used for the flow.
     * @param optionalParams Optional OpenID parameters.
     */
    public fun startOAuth(
        launcher: Launcher,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
        oauthFlowType: OAuthFlowType? = null,
        baseUri: Uri? = null,
        optionalParams: OpenIdOptionalParams? = null,
    )

    /**
     * Send the authorization code over to the OAuth Integrator.
     */
    public fun forwardToOAuthFromInstantApp(launcher: Launcher, state: String, code: String)

    /**
     * Retrieves fresh OAuth tokens using the refresh token of the provided [oauthToken].
     *
     * @return emits the new tokens or error in case the refresh token is invalid
     * @param authEnvironment the auth environment for the token refresh
     * @param oauthToken the current OAuth token containing the refresh token
     * @param callerName human-readable name of the Android SDK component making the call
     */
    public fun getFreshOAuthTokens(
        authEnvironment: AuthEnvironment,
        oauthToken: AuthTokenOAuth,
        callerName: String,
    ): Single<AuthTokenOAuth>

    /**
     * Revokes the given OAuth token
     * @param authEnvironment the auth environment for the revoking the token
     * @param oauthToken the token to be revoked
     * @param reason the reason for revoking the token
     */
    public fun revokeOAuthTokens(
        authEnvironment: AuthEnvironment,
        oauthToken: AuthTokenOAuth,
        reason: String,
    ): Single<Void?>

    /**
     * Starts the email reverification of the user.
     *
     * @param launcher The UI that should handle activity launching.
     * @param aaId user's Atlassian AccountId
     * @param authEnvironment the authentication environment
     * @param requestCode The request code to be used for launched activities.
     */
    public fun startEmailReverification(
        launcher: Launcher,
        aaId: String,
        authEnvironment: AuthEnvironment,
        requestCode: Int,
    )

    /**
     * Start Verify Email Browser flow
     *
     * @param launcher UI to be used for launching the Activity for SelfVerifyEmail
     * @param verifyEmailUrl URL to be used for starting the SelfVerifyEmail
     * @param requestCode The request code to be used for launched activities.
     */
    public fun startVerifyEmail(launcher: Launcher, verifyEmailUrl: Uri, requestCode: Int)

    /**
     * Validates the provided [againstEmail] by comparing it to [emailAddress].
     * @param emailAddress the email to be checked.
     * @param againstEmail the email to be used for checking.
     * @param ignoreCase whether to ignore case differences when comparing the two emails.
     */
    public fun validate(emailAddress: String, againstEmail: String?, ignoreCase: Boolean = true): Boolean

    /**
     * Fetches a token with the existing scopes plus the given [scopes], using the provided refresh token and client
     * assertion.
     *
     * @return a token with all existing scopes + the newly added scopes in [scopes] parameter or throws exception.
     * @param environment the auth environment to be used (e.g. staging or production).
     * @param refreshToken the refresh token to be used.
     * @param clientAssertion the client assertion to be used.
     * @param scopes the string representation of the group scopes csv without whitespaces or tabs.
     */
    public suspend fun getTokenWithExpandedScopes(
        environment: AuthEnvironment,
        refreshToken: String,
        clientAssertion: String,
        scopes: String,
    ): AuthTokenOAuth

    /**
     * Holds the single DI component. It stays null until the first getInstance call succeeds.
     */
    public companion object {
        /**
         * Volatile so the unlocked read in getInstance sees a component that another thread built
         * and published under the lock.
         */
        @Volatile
        internal var component: LibAuthTokenDiComponent? = null

        /**
         * Only the arguments of the first successful call are used. Once the component exists,
         * later calls return the same API and ignore their arguments, even if the config differs.
         */
        public fun getInstance(
            context: Context,
            authTokenConfig: AuthTokenConfig,
            analyticsTracker: AtlassianAnonymousTracking,
            devicePolicy: DevicePolicyApi,
            deviceComplianceModuleApi: DeviceComplianceModuleApi,
            experimentsClient: ExperimentsClient,
            appTrustModule: AppTrustModuleApi,
        ): AuthTokenModuleApi {
            // Fast path without locking. A null component falls through to the synchronized
            // builder.
            return component?.authTokenModuleApi ?: getInstanceSynchronized(
                context = context,
                authTokenOAuthConfig = authTokenConfig,
                authTrack = analyticsTracker,
                devicePolicyApi = devicePolicy,
                deviceComplianceApi = deviceComplianceModuleApi,
                experimentsClient = experimentsClient,
                appTrustModuleApi = appTrustModule,
            ).authTokenModuleApi
        }

        /**
         * Locks on the companion object, so at most one thread builds the component at a time.
         */
        @Synchronized
        private fun getInstanceSynchronized(
            context: Context,
            authTokenOAuthConfig: AuthTokenConfig,
            authTrack: AtlassianAnonymousTracking,
            devicePolicyApi: DevicePolicyApi,
            deviceComplianceApi: DeviceComplianceModuleApi,
            experimentsClient: ExperimentsClient,
            appTrustModuleApi: AppTrustModuleApi,
        ): LibAuthTokenDiComponent {
            // Checked again under the lock, because two threads may both have read null on the
            // fast path. Only the first one to get the lock builds the component.
            if (component == null) {
                val factory = DaggerLibAuthTokenDiComponent.factory()
                // Validation runs before creation. If it throws, component stays null and the next
                // call validates and tries again.
                AuthTokenConfigValidator(authTokenOAuthConfig).validate()
                component = factory.create(
                    context,
                    authTokenOAuthConfig,
                    authTrack,
                    devicePolicyApi,
                    deviceComplianceApi,
                    experimentsClient,
                    appTrustModuleApi,
                )
            }
            // Non-null here, because it was either already set or was assigned just above while
            // holding the lock.
            return component!!
        }
    }
}
