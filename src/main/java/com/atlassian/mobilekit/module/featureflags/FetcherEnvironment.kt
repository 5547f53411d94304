/*
 * Lists the three environments a fetcher can target: production, staging and dev.
 */
package com.atlassian.mobilekit.module.featureflags

enum class FetcherEnvironment {
    PROD, STAGING, DEV
}
