/*
 * Request body pairing an ID token with an optional account-creation flag.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

internal class TokenRequest(
    val idToken: String,
    val createAccount: Boolean?
)
