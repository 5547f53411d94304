/*
 * Holds the resolved URLs and cookie settings for one auth domain. It is built either directly or
 * from a DomainEntry whose host fields become URLs, and toString renders it as readable text.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import com.atlassian.mobilekit.module.authentication.utils.UriUtils
import java.net.URL

data class AuthDomainConfig(
    val name: String?,
    val domainURL: URL,
    val apiPrivateURL: URL,
    val loginSuffix: String?,
    val customCookieNames: List<String>?
) {

    constructor(domain: DomainEntry) : this(
        name = domain.name,
        domainURL = URL(UriUtils.prependHttps(domain.subdomain) + domain.domainSuffix),
        apiPrivateURL = URL(UriUtils.prependHttps(domain.apiPrivateHostname)),
        loginSuffix = domain.loginSuffix,
        customCookieNames = domain.cookieNames
    )

    override fun toString():String {
        return "Domain Name: '$name'\n\n" +
            "Domain URL: '$domainURL'\n\n" +
            "Private API URL: '$apiPrivateURL'\n\n" +
            (customCookieNames?.fold("") { acc, it -> "${acc}Cookie:'$it'\n"  } ?: "") +
            (loginSuffix?.let{"\nLogin suffix: '$it'"} ?: "")
    }
}
