/*
 * Represents one account as a snapshot of its identity, sign-in and site state, raw token map,
 * products with their workspaces, profile, error and environment. Derived properties first build
 * an AuthToken from the token map: AA accounts use one session cookie entry, and other accounts
 * use named OAuth entries. The token's JWT is then decoded for issue time, expiry and scopes, and
 * these fall back to null or empty when decoding throws. Workspace queries flatten products into
 * allWorkspaces and filter them by status. The copy constructor replaces only the environment, and
 * equals and hashCode cover every stored field.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.net.Uri
import com.atlassian.mobilekit.module.authentication.Jwt
import com.atlassian.mobilekit.module.authentication.OAuthAccessJwt
import com.atlassian.mobilekit.module.authentication.TokenParser
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenSession
import java.net.MalformedURLException
import java.net.URL
import kotlin.math.abs

open class AuthAccount {

    val localId: String
    val accountType: AuthAccountType
    val remoteId: String?
    val authSiteState: AuthSiteState
    val tokens: Map<String, String>
    val authSignInState: AuthSignInState
    @Deprecated("Replaced by products")
    internal var productList: List<AuthProduct>?
    val products: List<AuthProductV2>
    val userProfile: AuthAccountProfile
    val authError: AuthError?
    val authEnvironment: AuthEnvironment?

    internal val isAccountExpired: Boolean
        get() {
            // A null or empty remoteId, or an empty token map, throws before any token is read, so
            // a signed-out account fails here instead of reporting that it has not expired.
            if (remoteId.isNullOrEmpty() || tokens.isEmpty()) throw IllegalArgumentException("Account not signed in")

            val accountExpiryDate = accountExpirationDate
            // expDate is in epoch seconds, so it is scaled to milliseconds before comparing with
            // the clock: 1_700_000_000 becomes 1_700_000_000_000. A missing or unparseable expiry
            // gives false.
            return accountExpiryDate?.let { it * SECOND_IN_MILLIS < System.currentTimeMillis() } ?: false
        }

    fun isAccountTokenOlderThanDays(days: Int): Boolean {
        // This uses the same signed-in precondition as isAccountExpired.
        if (remoteId.isNullOrEmpty() || tokens.isEmpty()) throw IllegalArgumentException("Account not signed in")

        val tokenIssuedAtDate = tokenIssuedAtTime
        return tokenIssuedAtDate?.let {
            val currTimestampInSeconds = System.currentTimeMillis() / (SECOND_IN_MILLIS )
            // If now - issuedAt > (days) days converted to seconds, return true
            abs(currTimestampInSeconds - it) > 24 /* hours*/ * 60 /*min*/ * 60 /* secs*/ * days
        } ?: false
    }

    /**
     * @return the authentication token from credentials
     */
    val authToken: AuthToken?
        get() {
            // An empty map means no credentials, so there is no token and the JWT-based properties
            // also return null.
            if (tokens.isEmpty()) return null

            val authToken = if (accountType == AuthAccountType.AA) {
                // For AA accounts the first map entry is taken as cookie name to session value;
                // with several entries, the one chosen follows the map's iteration order.
                val entry = tokens.entries.iterator().next()
                AuthToken(AuthTokenSession(sessionToken = entry.value, cookieName = entry.key))
            } else {
                // Non-AA accounts must hold accessToken and idToken keys, and the !! throws
                // NullPointerException if either is missing. refreshToken may be absent.
                AuthToken(AuthTokenOAuth(
                        accessToken = tokens["accessToken"]!!,
                        idToken = tokens["idToken"]!!,
                        refreshToken = tokens["refreshToken"]))

            }
            return authToken
        }

    internal val tokenIssuedAtTime: Long?
        get() = authToken?.let {
            // The session value or the OAuth access token, chosen by getJWT, is what gets parsed
            // as a JWT.
            val raw = getJWT(it)
            try {
                // Any parse failure is swallowed, so callers see null rather than an exception.
                TokenParser<Jwt>(raw).parse(Jwt::class.java)?.issuedAt
            } catch (e: Exception) {
                null
            }
        }


    val accountExpirationDate: Long?
        get() = authToken?.let {
            val raw = getJWT(it)
            try {
                TokenParser<Jwt>(raw).parse(Jwt::class.java)?.expDate
            } catch (e: Exception) {
                null
            }
        }


    /**
     * Every field, including the deprecated productList, is taken from oldAccount by reference;
     * only the environment is replaced.
     */
    constructor(oldAccount: AuthAccount, authEnvironment: AuthEnvironment?) {
        this.localId = oldAccount.localId
        this.accountType = oldAccount.accountType
        this.remoteId = oldAccount.remoteId
        this.authSiteState = oldAccount.authSiteState
        this.tokens = oldAccount.tokens
        this.authSignInState = oldAccount.authSignInState
        this.productList = oldAccount.productList
        this.products = oldAccount.products
        this.userProfile = oldAccount.userProfile
        this.authError = oldAccount.authError
        this.authEnvironment = authEnvironment
    }

    /**
     * productList always starts null here, and authError defaults to null.
     */
    constructor(
        localId: String,
        accountType: AuthAccountType,
        remoteId: String?,
        authSignInState: AuthSignInState,
        authSiteState: AuthSiteState,
        tokens: Map<String, String>,
        products: List<AuthProductV2>,
        userProfile: AuthAccountProfile,
        authError: AuthError? = null,
        authEnvironment: AuthEnvironment?
    ) {
        this.localId = localId
        this.accountType = accountType
        this.remoteId = remoteId
        this.authSiteState = authSiteState
        this.tokens = tokens
        this.authSignInState = authSignInState
        this.productList = null
        this.products = products
        this.userProfile = userProfile
        this.authError = authError
        this.authEnvironment = authEnvironment
    }

    /**
     * This creates a placeholder for an account that is still signing in. Its token map is empty,
     * so authToken is null and isAccountExpired throws.
     */
    constructor(localId: String) {
        this.localId = localId
        this.accountType = AuthAccountType.AA
        this.remoteId = null
        this.authSignInState = AuthSignInState.SIGNING_IN
        this.authSiteState = AuthSiteState.NOT_SET
        this.tokens = emptyMap()
        this.productList = null
        this.products = emptyList()
        this.userProfile = AuthAccountProfile(null, "", null)
        this.authError = null
        this.authEnvironment = null
    }

    val isAccountPartial: Boolean
        get() = authSignInState == AuthSignInState.PARTIAL || authSignInState == AuthSignInState.ERROR_PARTIAL

    /**
     * Sites in ERROR_JOINING_SITE are included along with those still joining.
     */
    internal val joiningSites: List<AuthWorkspace>
        get() = allWorkspaces.filter {
            isSiteJoining(it)
        }

    /**
     * Only products with at least one pending or joining workspace are kept, each copied with just
     * those workspaces; products with none are dropped.
     */
    internal val pendingAndJoiningSites: List<AuthProductV2>
        get() = products.mapNotNull { product ->
            product.workspaces.filter {
                isPendingOrJoining(it)
            }.takeIf { it.isNotEmpty() }?.let { product.copy(workspaces = it) }
        }

    @Deprecated("Assess continue URL from AuthApi.processInvitation() result instead")
    open fun getMatchingAuthSiteFromInvitationUrl(invitationUrl: String): AuthWorkspace? {
        // A continue value that fails URL parsing is caught below and yields null.
        try {
            // get continue param from invitation link
            val url = URL(Uri.parse(invitationUrl).getQueryParameter("continue"))
            // check if continue param exists in stored sites and return
            return allWorkspaces.firstOrNull { it.isSiteUrlHostSameAs(url) }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
            return null
        }

    }

    internal fun hasAvailableSites(): Boolean =
        allWorkspaces.any {
            // A workspace with no status counts as available.
            it.status == AuthWorkspace.SiteStatus.AVAILABLE || it.status == null
        }

    private fun isPendingCreation(site: AuthWorkspace): Boolean =
        site.status == AuthWorkspace.SiteStatus.PENDING_CREATION
                || site.status == AuthWorkspace.SiteStatus.ERROR_DURING_CREATION

    private fun isSiteJoining(site: AuthWorkspace): Boolean =
        site.status == AuthWorkspace.SiteStatus.JOINING_SITE
                || site.status == AuthWorkspace.SiteStatus.ERROR_JOINING_SITE

    private fun isPendingOrJoining(site: AuthWorkspace): Boolean {
        return isPendingCreation(site)
                || isSiteJoining(site)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        val account = other as AuthAccount

        if (localId != account.localId) return false
        // This compares remoteId without risking null: two nulls match, and a null never matches a
        // non-null value.
        if (if (remoteId != null) remoteId != account.remoteId else account.remoteId != null) return false
        if (accountType != account.accountType) return false
        if (authSignInState != account.authSignInState) return false
        if (authSiteState != account.authSiteState) return false
        if (tokens != account.tokens) return false
        if (productList != account.productList) return false
        if (products != account.products) return false
        if (userProfile != account.userProfile) return false
        if (authEnvironment != account.authEnvironment) return false

        return authError == account.authError
    }

    override fun hashCode(): Int {
        // The same fields as equals are combined with the 31 multiplier, so accounts that are
        // equal hash equally.
        var result = localId.hashCode()
        result = 31 * result + (remoteId?.hashCode() ?: 0)
        result = 31 * result + accountType.hashCode()
        result = 31 * result + authSignInState.hashCode()
        result = 31 * result + authSiteState.hashCode()
        result = 31 * result + tokens.hashCode()
        result = 31 * result + (productList?.hashCode() ?: 0)
        result = 31 * result + products.hashCode()
        result = 31 * result + userProfile.hashCode()
        result = 31 * result + (authError?.hashCode() ?: 0)
        result = 31 * result + (authEnvironment?.hashCode() ?: 0)
        return result
    }

    private fun getJWT(token: AuthToken): String {
        // The when is exhaustive over AuthTokenEnum, so adding a token type forces a change here.
        return when (val value = token.value) {
            is AuthTokenEnum.TypeSession -> value.sessionToken.sessionToken
            is AuthTokenEnum.TypeOAuth -> value.oauthToken.accessToken
        }
    }

    fun getWorkspaceByProductAndCloudId(productId: ProductId, cloudId: CloudId): AuthWorkspace? {
        // This returns the first match in product order, then workspace order.
        return allWorkspaces.find { it.productId == productId && it.cloudId == cloudId }
    }

    val allWorkspaces: List<AuthWorkspace>
        get() = products.flatMap {
            it.workspaces
        }

    val allWorkspacesDistinctByCloudId: List<AuthWorkspace>
        get() = allWorkspaces.distinctBy { it.cloudId }

    /**
     * The JvmName annotation fixes the getter name seen from Java.
     */
    @get:JvmName("getInfoForCookie")
    val infoForCookie: CookieInfo?
        get() {
            if (tokens.isEmpty()) {
                return null
            }

            if (accountType == AuthAccountType.AA) {
                // This uses the same first-entry rule as authToken.
                val entry = tokens.entries.iterator().next()
                return CookieInfo(entry.key, entry.value)
            } else {
                // A non-AA account with no environment gives no cookie even when it holds tokens.
                if (authEnvironment == null) {
                    return null
                }

                // The cookie name depends on the environment, and the value is the raw access
                // token, which throws if absent.
                return CookieInfo(when (authEnvironment) {
                    AuthEnvironment.PROD -> ACCESS_COOKIE_NAME_PROD
                    AuthEnvironment.STG -> ACCESS_COOKIE_NAME_STG
                    AuthEnvironment.DEV -> ACCESS_COOKIE_NAME_DEV
                }, tokens["accessToken"]!!)
            }
        }

    // Return an empty list if scopes is null or parse fails.
    val scopes: List<String>
        get() {
            val scopes = ArrayList<String>()

            // AA session accounts never report scopes.
            if (accountType == AuthAccountType.AA) {
                return scopes
            }

            val token: AuthToken = authToken ?: return scopes
            val raw = getJWT(token)
            return try {
                // The scope claim is split on single spaces and blank pieces are dropped, so "read
                // write" gives [read, write]. A null parse result throws at !! and is caught below
                // as an empty list.
                TokenParser<OAuthAccessJwt>(raw).parse(OAuthAccessJwt::class.java)!!.scope?.split(" ")?.filter { !it.isBlank() }
                        ?.forEach { scopes.add(it) }
                scopes
            } catch (e: Exception) {
                scopes
            }

        }

    private companion object {
        private const val ACCESS_COOKIE_NAME_DEV = "cloud.access.session.token.dev"
        private const val ACCESS_COOKIE_NAME_STG = "cloud.access.session.token.stg"
        private const val ACCESS_COOKIE_NAME_PROD = "cloud.access.session.token"
        /**
         * This converts between the JWT's second-based times and System.currentTimeMillis.
         */
        private const val SECOND_IN_MILLIS = 1000L
    }
}
