/*
 * Names the three environments that AtlassianConfig constants are tied to.
 */
package com.atlassian.mobilekit.module.authentication.tokens

enum class AuthEnvironment {
    PROD,
    STG,
    DEV
}
