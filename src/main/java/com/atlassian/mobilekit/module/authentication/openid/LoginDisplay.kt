/*
 * An immutable value holder with two required strings and two optional ones that default to null.
 */
package com.atlassian.mobilekit.module.authentication.openid

data class LoginDisplay(
    val display: String,
    val productHint: String,
    val displayName: String? = null,
    val verificationStrategy: String? = null
)
