package com.atlassian.mobilekit.module.authentication.deeplink

/**
 * Enum of possible Auth token based deep links
 */
enum class AuthTokenLinkType {
    // not an Auth token based deep link
    NOT_AN_AUTHTOKEN_LINK,
    // user is clicking a link on email to verify email address
    AUTHTOKEN_VERIFY_EMAIL
}
