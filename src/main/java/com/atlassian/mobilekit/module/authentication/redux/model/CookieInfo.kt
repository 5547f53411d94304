/*
 * Holds one cookie as a name and value string pair.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

data class CookieInfo(
    val cookieName: String,
    val cookieValue: String
)
