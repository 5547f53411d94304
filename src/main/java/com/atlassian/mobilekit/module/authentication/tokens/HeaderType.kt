/*
 * Pairs each header kind with the HTTP header name it is sent under.
 */
package com.atlassian.mobilekit.module.authentication.tokens

enum class HeaderType(val value: String) {
    AUTHORIZATION("Authorization"),
    COOKIE("Cookie")
}
