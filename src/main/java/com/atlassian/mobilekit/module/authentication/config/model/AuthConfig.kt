/*
 * Holds the auth library's fixed settings and answers domain lookups over them. The secondary
 * constructor takes a required production config and optional staging and dev configs. It drops
 * the nulls and passes the rest on as the domains list, in the order prod, staging, dev. The
 * caller's OAuth scopes are merged with a fixed mandatory set when the object is built. The
 * internal lookups scan domains in list order and return the first match, or null when nothing
 * matches.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import com.atlassian.mobilekit.module.authentication.HelpConfig
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId
import com.atlassian.mobilekit.module.authentication.tokens.AuthEmailValidationStrategy
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

/**
 * AuthConfig holds all static configuration that is needed by the auth library.
 */
class AuthConfig(
    val productName: String,
    val productIds: List<ProductId>,
    val oauthRedirectUrl: String,
    oauthScopes: Set<String>,
    val provisioningSource: String? = null,
    val provisioningProductIds: List<ProductId>? = null,
    val provisioningSoftwareName: String? = null,
    val oauthInstantAppRedirectUrl: String? = null,
    val domains: List<DomainEntry>,
    val atlassianTenantsType: AtlassianTenants = AtlassianTenants.AtlassianTenantsOnly,
    val clientId: String,
    val clientVersion: String,
    val emailValidationStrategy: AuthEmailValidationStrategy? = null,
    val helpConfig: HelpConfig? = null
) {

    // Builds the domain list from the production config and the optional staging and dev configs
    constructor(
        productName: String,
        productIds: List<ProductId>,
        oauthRedirectUrl: String,
        oauthScopes: Set<String>,
        provisioningSource: String? = null,
        provisioningProductIds: List<ProductId>? = null,
        provisioningSoftwareName: String? = null,
        oauthInstantAppRedirectUrl: String? = null,
        prodDomainConfig: AuthProductionDomainConfig,
        stgDomainConfig: AuthStagingDomainConfig? = null,
        devDomainConfig: AuthDevDomainConfig? = null,
        atlassianTenantsType: AtlassianTenants = AtlassianTenants.AtlassianTenantsOnly,
        clientId: String,
        clientVersion: String,
        emailValidationStrategy: AuthEmailValidationStrategy? = null,
        helpConfig: HelpConfig? = null
    ) :
            this(
                productName, productIds, oauthRedirectUrl, oauthScopes, provisioningSource, provisioningProductIds,
                provisioningSoftwareName, oauthInstantAppRedirectUrl,
                listOfNotNull(prodDomainConfig, stgDomainConfig, devDomainConfig),
                atlassianTenantsType, clientId, clientVersion, emailValidationStrategy, helpConfig
            )


    /**
     * Set union of the caller's scopes and mandatoryScopes, so duplicates collapse; e.g. {"email",
     * "read"} yields six scopes. Reassigning this var replaces the whole set and does not re-add
     * the mandatory ones.
     */
    var oauthScopes = oauthScopes + mandatoryScopes

    /**
     * Filters domains again on every access, keeping list order; the result is empty when no entry
     * is external.
     */
    internal val externalDomains: List<DomainEntry> get() {
        return domains.filter { it.external }
    }

    /**
     * Compares the string for exact equality with domainSuffix. If suffixes repeat, the earliest
     * entry in domains wins.
     */
    internal fun findDomainEntry(domainStr: String): DomainEntry? {
        return domains.find { it.domainSuffix == domainStr }
    }

    /**
     * Applies the same first-match rule, keyed by environment; e.g. AuthEnvironment.DEV finds the
     * dev entry only if a dev config was supplied.
     */
    internal fun findDomainEntry(env: AuthEnvironment): DomainEntry? {
        return domains.find { it.authEnvironment == env }
    }

    private companion object {
        private val mandatoryScopes = setOf(
            "openid",
            "profile",
            "email",
            "offline_access",
            "identity:atlassian-external"
        )
    }
}
