/*
 * Names three token refresh kinds: None, Refresh and Expansion.
 */
package com.atlassian.mobilekit.module.authentication

enum class TokenRefreshType {
    None, Refresh, Expansion
}
