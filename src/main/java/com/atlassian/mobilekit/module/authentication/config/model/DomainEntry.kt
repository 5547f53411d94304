/*
 * Holds one login domain's settings (hosts, path suffixes, flags, cookie names and OAuth values)
 * and turns them into the https URLs used for login, sign-up, REST, CNAS and OAuth calls. It also
 * decides whether a given URL belongs to this domain and extracts its subdomain. The public and
 * internal URL helpers build addresses from `subdomain` + `domain` or from a separate host field.
 * The entry can travel between components as a Parcelable. `authEnvironment` starts unset unless
 * the second constructor is used, so it has to be assigned before parceling, `equals` or
 * `hashCode`.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.webkit.URLUtil
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.UriUtils
import com.google.gson.annotations.SerializedName

open class DomainEntry : Parcelable {
    val name: String
    val domain: String
    val external: Boolean
    /**
     * Read from the JSON key "fixedSubdomain". It forms the start of every authority built by
     * `getAuthority`.
     */
    @SerializedName("fixedSubdomain") val subdomain: String
    val loginSuffix: String
    val restSuffix: String
    val apiPrivateHost: String
    val forceWebLogin: Boolean
    /**
     * Read from the JSON key "customCookieNames".
     */
    @SerializedName("customCookieNames") val cookieNames: List<String>
    val useHttp: Boolean
    val cnasHost: String
    val cnasSuffix: String
    val signUpSuffix: String
    val provisioningDomain: String
    val oauthHost: String
    val audience: String
    val oauthClientId: String
    val loginWithMicrosoftSuffix: String

    /**
     * Left uninitialized by the first constructor. Reading it before `setAuthEnvironment` or a
     * direct assignment throws `UninitializedPropertyAccessException`, and `writeToParcel`,
     * `equals` and `hashCode` all read it.
     */
    lateinit var authEnvironment: AuthEnvironment

    /**
     * Concatenates the two strings with no separator. For example, "acme" and ".example.net" give
     * "acme.example.net", the same string `getAuthority` returns.
     */
    val key: String
        get() = subdomain + domain

    val domainSuffix: String
        get() = domain

    /**
     * Sets every field except `authEnvironment`. Callers must set that property afterwards.
     */
    constructor(
        name: String,
        domain: String,
        external: Boolean,
        subdomain: String,
        loginSuffix: String,
        restSuffix: String,
        apiPrivateHost: String,
        forceWebLogin: Boolean,
        cookieNames: List<String>,
        useHttp: Boolean,
        cnasHost: String,
        cnasSuffix: String,
        signUpSuffix: String,
        provisioningDomain: String,
        oauthHost: String,
        audience: String,
        oauthClientId: String,
        loginWithMicrosoftSuffix: String
    ) {
        this.name = name
        this.domain = domain
        this.external = external
        this.subdomain = subdomain
        this.loginSuffix = loginSuffix
        this.restSuffix = restSuffix
        this.apiPrivateHost = apiPrivateHost
        this.forceWebLogin = forceWebLogin
        this.cookieNames = cookieNames
        this.useHttp = useHttp
        this.cnasHost = cnasHost
        this.cnasSuffix = cnasSuffix
        this.signUpSuffix = signUpSuffix
        this.provisioningDomain = provisioningDomain
        this.oauthHost = oauthHost
        this.audience = audience
        this.oauthClientId = oauthClientId
        this.loginWithMicrosoftSuffix = loginWithMicrosoftSuffix
    }

    /**
     * Delegates to the first constructor and then fills in `authEnvironment`, so the result is
     * ready to parcel immediately.
     */
    constructor(
        name: String,
        domain: String,
        external: Boolean,
        fixedSubdomain: String,
        loginSuffix: String,
        restSuffix: String,
        apiPrivateHost: String,
        forceWebLogin: Boolean,
        customCookieNames: List<String>,
        useHttp: Boolean,
        cnasHost: String,
        cnasSuffix: String,
        signUpSuffix: String,
        provisioningDomain: String,
        oauthHost: String,
        audience: String,
        oauthClientId: String,
        loginWithMicrosoftSuffix: String,
        authEnvironment: AuthEnvironment
    ) : this(
        name,
        domain,
        external,
        fixedSubdomain,
        loginSuffix,
        restSuffix,
        apiPrivateHost,
        forceWebLogin,
        customCookieNames,
        useHttp,
        cnasHost,
        cnasSuffix,
        signUpSuffix,
        provisioningDomain,
        oauthHost,
        audience,
        oauthClientId,
        loginWithMicrosoftSuffix
    ) {
        this.authEnvironment = authEnvironment
    }

    /**
     * Reads fields in exactly the order `writeToParcel` writes them, so a change to one must be
     * mirrored in the other. Each `!!` throws if the parcel holds a null string or list. Booleans
     * come back from a single byte, where any nonzero value means true.
     */
    protected constructor(`in`: Parcel) {
        this.name = `in`.readString()!!
        this.domain = `in`.readString()!!
        this.external = `in`.readByte().toInt() != 0
        this.subdomain = `in`.readString()!!
        this.loginSuffix = `in`.readString()!!
        this.restSuffix = `in`.readString()!!
        this.apiPrivateHost = `in`.readString()!!
        this.forceWebLogin = `in`.readByte().toInt() != 0
        this.cookieNames = `in`.createStringArrayList()!!
        this.useHttp = `in`.readByte().toInt() != 0
        this.cnasHost = `in`.readString()!!
        this.cnasSuffix = `in`.readString()!!
        this.signUpSuffix = `in`.readString()!!
        this.provisioningDomain = `in`.readString()!!
        this.oauthHost = `in`.readString()!!
        this.audience = `in`.readString()!!
        this.oauthClientId = `in`.readString()!!
        this.loginWithMicrosoftSuffix = `in`.readString()!!
        this.authEnvironment = `in`.readSerializable() as AuthEnvironment
    }

    /**
     * Booleans are written as the bytes 1 or 0, and `authEnvironment` is written through Java
     * serialization.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.name)
        dest.writeString(this.domain)
        dest.writeByte((if (this.external) 1 else 0).toByte())
        dest.writeString(this.subdomain)
        dest.writeString(this.loginSuffix)
        dest.writeString(this.restSuffix)
        dest.writeString(this.apiPrivateHost)
        dest.writeByte((if (this.forceWebLogin) 1 else 0).toByte())
        dest.writeStringList(this.cookieNames)
        dest.writeByte((if (this.useHttp) 1 else 0).toByte())
        dest.writeString(this.cnasHost)
        dest.writeString(this.cnasSuffix)
        dest.writeString(this.signUpSuffix)
        dest.writeString(this.provisioningDomain)
        dest.writeString(this.oauthHost)
        dest.writeString(this.audience)
        dest.writeString(this.oauthClientId)
        dest.writeString(this.loginWithMicrosoftSuffix)
        dest.writeSerializable(this.authEnvironment)
    }

    override fun describeContents(): Int {
        return 0
    }

    private fun matchesSubdomain(inputSubdomain: String): Boolean {
        return subdomain.equals(inputSubdomain, ignoreCase = true)
    }

    /**
     * Returns the part of the URL's authority before `domain`, or null for null, empty, invalid or
     * non-matching input. For example, "acme.example.net" with domain ".example.net" yields
     * "acme". The `matchesUrl(url, false)` check guarantees the authority ends with `domain`, so
     * the substring bounds are in range.
     */
    internal fun getSubDomainFromUrl(url: String?): String? {
        return if (url != null && url.isNotEmpty() && URLUtil.isValidUrl(UriUtils.prependHttps(url)) && this.matchesUrl(url, false)) {
            val authority = Uri.parse(UriUtils.prependHttps(url)).authority
            // An authority equal to `domain` alone yields an empty subdomain.
            authority!!.substring(0, authority.length - domain.length)
        } else {
            null
        }
    }

    /**
     * Uses the argument rather than the field, but every caller shown passes the `subdomain`
     * field.
     */
    private fun getAuthority(subdomain: String): String {
        return StringBuilder(subdomain).append(domain).toString()
    }

    internal val loginUrl: String
        get() = Uri.Builder().scheme("https").encodedAuthority(getAuthority(subdomain)).encodedPath(loginSuffix).build().toString()

    internal val loginUrlForMicrosoft: String
        get() = Uri.Builder().scheme("https").encodedAuthority(getAuthority(subdomain)).encodedPath(loginWithMicrosoftSuffix).build().toString()

    internal val nativeSignUpUrl: String
        get() = Uri.Builder().scheme("https").encodedAuthority(getAuthority(subdomain)).encodedPath(signUpSuffix).build().toString()

    val cnasRestEndPoint: String
        get() {
            if (this.cnasHost.isNotEmpty()) {
                return Uri.Builder().scheme("https").encodedAuthority(this.cnasHost + this.cnasSuffix + "/").build().toString()
            }
            throw IllegalArgumentException("cnas host must be mentioned")
        }

    /**
     * Throws `IllegalArgumentException` when `oauthHost` is empty.
     */
    val oAuthRestEndPoint: String
        get() {
            if (this.oauthHost.isNotEmpty()) {
                return Uri.Builder().scheme("https").encodedAuthority(this.oauthHost).build().toString()
            }
            throw IllegalArgumentException("oauth host must be mentioned")
        }

    internal val oAuthAuthorizeEndPoint: String
        get() {
            if (this.oauthHost.isNotEmpty()) {
                return Uri.Builder().scheme("https").encodedAuthority(this.oauthHost + oauthPath + "/").build().toString()
            }
            throw IllegalArgumentException("oauth host must be mentioned")
        }

    internal val hostnameWithFixedSubDomain: String
        get() = Uri.Builder().scheme("https").encodedAuthority(getAuthority(subdomain)).build().toString()

    /**
     * Does not add the subdomain, unlike the other hostname helpers.
     */
    internal val apiPrivateHostname: String
        get() = Uri.Builder().scheme("https").encodedAuthority(this.apiPrivateHost).build().toString()

    /**
     * Returns a `Uri` rather than a String, so callers can keep appending path segments.
     */
    internal val restEndpoint: Uri
        get() = Uri.Builder().scheme("https").encodedAuthority(getAuthority(subdomain)).encodedPath(this.restSuffix).build()

    /**
     * Public entry point. It also requires the URL's subdomain to equal `subdomain`, ignoring
     * case.
     */
    internal fun matchesUrl(url: String): Boolean {
        return matchesUrl(url, true)
    }

    /**
     * Applies three checks: the URL must be valid after `UriUtils.prependHttps`, it must be https
     * or have no scheme, and its authority must end with `domain`. When `checkFixedSubdomain` is
     * true, the URL's subdomain must also match. `getSubDomainFromUrl` calls back in with false,
     * which stops the recursion.
     */
    private fun matchesUrl(url: String, checkFixedSubdomain: Boolean): Boolean {
        val matchesDomain: Boolean

        // Invalid URLs are rejected up front, so the `Uri.parse` calls below only see input that
        // `URLUtil` accepted.
        val isValid = URLUtil.isValidUrl(UriUtils.prependHttps(url))
        if (!isValid) {
            return false
        }

        // URLs without an explicit http(s) scheme are treated as https
        val isHttps = if (!URLUtil.isHttpUrl(url) && !URLUtil.isHttpsUrl(url)) true else Uri.parse(UriUtils.prependHttps(url)).scheme == "https"

        if (checkFixedSubdomain) {
            val urlSubdomain = getSubDomainFromUrl(url)
            // A URL whose subdomain differs, such as "other.example.net" when `subdomain` is
            // "acme", fails here even though its domain matches.
            matchesDomain = isHttps && urlSubdomain != null && this.matchesSubdomain(urlSubdomain)
        } else {
            matchesDomain = isHttps
        }

        val authority = Uri.parse(UriUtils.prependHttps(url)).authority
        // The suffix test is case-sensitive. An authority that carries a port does not end with
        // `domain`, so it fails.
        return matchesDomain && authority != null && authority.endsWith(this.domain)
    }

    // Derives the environment from the domain, falling back to production
    internal fun setAuthEnvironment() {
        // Only exact matches against these three domain strings assign a value.
        when(domain) {
            ".dev.internal.corp.example" -> authEnvironment = AuthEnvironment.DEV
            ".corp.example" -> authEnvironment = AuthEnvironment.PROD
            ".stg.internal.corp.example" -> authEnvironment = AuthEnvironment.STG
        }

        // An existing value, for example one set by the second constructor or read from a parcel,
        // is kept for unknown domains. PROD is used only when nothing has been assigned yet.
        if (!this::authEnvironment.isInitialized) {
            authEnvironment = AuthEnvironment.PROD
        }
    }

    /**
     * Compares every field, including `authEnvironment`, so both objects need it initialized. The
     * subdomain check here is case-sensitive, unlike `matchesSubdomain`.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DomainEntry) return false

        if (name != other.name) return false
        if (domain != other.domain) return false
        if (external != other.external) return false
        if (subdomain != other.subdomain) return false
        if (loginSuffix != other.loginSuffix) return false
        if (restSuffix != other.restSuffix) return false
        if (apiPrivateHost != other.apiPrivateHost) return false
        if (forceWebLogin != other.forceWebLogin) return false
        if (cookieNames != other.cookieNames) return false
        if (useHttp != other.useHttp) return false
        if (cnasHost != other.cnasHost) return false
        if (cnasSuffix != other.cnasSuffix) return false
        if (signUpSuffix != other.signUpSuffix) return false
        if (provisioningDomain != other.provisioningDomain) return false
        if (oauthHost != other.oauthHost) return false
        if (audience != other.audience) return false
        if (oauthClientId != other.oauthClientId) return false
        if (loginWithMicrosoftSuffix != other.loginWithMicrosoftSuffix) return false
        return authEnvironment == other.authEnvironment
    }

    /**
     * Combines the same fields as `equals` in the same order, keeping equal entries' hashes equal.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + domain.hashCode()
        result = 31 * result + external.hashCode()
        result = 31 * result + subdomain.hashCode()
        result = 31 * result + loginSuffix.hashCode()
        result = 31 * result + restSuffix.hashCode()
        result = 31 * result + apiPrivateHost.hashCode()
        result = 31 * result + forceWebLogin.hashCode()
        result = 31 * result + cookieNames.hashCode()
        result = 31 * result + useHttp.hashCode()
        result = 31 * result + cnasHost.hashCode()
        result = 31 * result + cnasSuffix.hashCode()
        result = 31 * result + signUpSuffix.hashCode()
        result = 31 * result + provisioningDomain.hashCode()
        result = 31 * result + oauthHost.hashCode()
        result = 31 * result + audience.hashCode()
        result = 31 * result + oauthClientId.hashCode()
        result = 31 * result + loginWithMicrosoftSuffix.hashCode()
        result = 31 * result + authEnvironment.hashCode()
        return result
    }

    companion object {
        private const val scheme = "https"
        private const val oauthPath = "/authorize"

        @JvmField
        val CREATOR: Parcelable.Creator<DomainEntry> = object : Parcelable.Creator<DomainEntry> {
            override fun createFromParcel(`in`: Parcel): DomainEntry {
                return DomainEntry(`in`)
            }

            // Returns an array of nulls that the caller fills in.
            override fun newArray(size: Int): Array<DomainEntry?> {
                return arrayOfNulls(size)
            }
        }
    }
}
