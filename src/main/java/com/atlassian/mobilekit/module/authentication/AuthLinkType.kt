package com.atlassian.mobilekit.module.authentication

/**
 * Enum capturing all the different link types that should be handled by auth.
 */
enum class AuthLinkType {
    /**
     * NOT_AN_AUTH_LINK lets callers classify any link without using null.
     */
    NOT_AN_AUTH_LINK, AUTH_INVITE, AUTH_VERIFY_EMAIL, AUTH_SITE_CREATION, AUTH_PASSWORD_RESET
}
