/*
 * Holds, for each AuthEnvironment, the hosts, cookie domains, cookie names and URL path suffixes
 * used for sign-in and account flows. Each of the three constants sets the twelve required fields
 * and keeps all eleven defaulted ones. So the paths and forceWebLogin = false are the same in
 * every environment. The token domain config classes copy one constant's fields into their
 * superclass constructor.
 */
package com.atlassian.mobilekit.module.authentication.tokens

/**
 * The suffix defaults end in a query parameter name and '=', so a value is appended after them.
 * customCookieNames is a mutable list held by a singleton constant, so any change to it is seen by
 * every reader.
 */
enum class AtlassianConfig(
    val authEnvironment: AuthEnvironment,
    val configName: String,
    val idHost: String,
    val oauthHost: String,
    val oauthAudience: String,
    val domain: String,
    val provisioningDomain: String,
    val cnasHost: String,
    val cnasSuffix: String,
    val external: Boolean,
    val apiPrivateHost: String,
    val customCookieNames: ArrayList<String>,
    val signupSuffix: String = "/signup?productHint=",
    val fixedSubdomain: String = "id",
    val restSuffix: String = "",
    val loginSuffix: String = "/login?productHint=",
    val loginWithMicrosoftSuffix: String = "/login/initiate/microsoft?productHint=",
    val loginWithGoogleSuffix: String = "/login/initiate/google?productHint=",
    val loginWithAppleSuffix: String = "/login/initiate/apple?productHint=",
    val loginWithSlackSuffix: String = "/login/initiate/slack?productHint=",
    val verifyEmailSuffix: String = "/verify-email?productHint=",
    val forceWebLogin: Boolean = false,
    val removeAccountSuffix: String = "/login/remove-account?display="
) {
    /**
     * PROD is the only constant with external = true. Its domain values carry a leading dot,
     * giving ".atlassian.com" and ".atlassian.net" once concatenated.
     */
    PROD(
        authEnvironment = AuthEnvironment.PROD,
        configName = "Production",
        external = true,
        idHost = "id.atlassian.com",
        oauthHost = "auth.atlassian.com",
        oauthAudience = "api.atlassian.com",
        domain = "." + "atlassian.com",
        provisioningDomain = "." + "atlassian.net",
        cnasHost = "www.atlassian.com",
        cnasSuffix = "/apis/prod/cnas",
        apiPrivateHost = "api-private.atlassian.com",
        customCookieNames = arrayListOf("cloud.session.token")
    ),
    /**
     * STG and DEV share the same provisioningDomain but each has its own session cookie name.
     */
    STG(
        authEnvironment = AuthEnvironment.STG,
        configName = "Staging",
        external = false,
        idHost = "id.stg.internal.atlassian.com",
        oauthHost = "auth.stg.atlassian.com",
        oauthAudience = "api.stg.atlassian.com",
        domain = ".stg.internal.atlassian.com",
        provisioningDomain = ".jira-dev.com",
        cnasHost = "wac.stg.internal.atlassian.com",
        cnasSuffix = "/apis/stg/cnas",
        apiPrivateHost = "api-private.stg.atlassian.com",
        customCookieNames = arrayListOf("cloud.session.token.stg")
    ),
    /**
     * DEV's oauthHost concatenates to "auth-domain.dev.atlassian.com", and its cnasHost lies
     * outside the atlassian.com hosts.
     */
    DEV(
        authEnvironment = AuthEnvironment.DEV,
        configName = "Dev",
        external = false,
        idHost = "id.dev.internal.atlassian.com",
        oauthHost = "auth" + "-domain.dev.atlassian.com",
        oauthAudience = "api.dev.atlassian.com",
        domain = ".dev.internal.atlassian.com",
        provisioningDomain = ".jira-dev.com",
        cnasHost = "cloud-name-availability--app.ap-southeast-2.dev.atl-paas.net",
        cnasSuffix = "",
        apiPrivateHost = "api-private.dev.atlassian.com",
        customCookieNames = arrayListOf("cloud.session.token.dev")
    )
}
