package com.atlassian.mobilekit.module.authentication.tokens

/**
 * An enumeration class to define the set of Screen ids used in tracking token related events.
 *
 * Screens are logical entities to used to capture the user experience without being tied to a particular
 * implementation of the UI
 */
enum class AuthTokenScreen(val screenName: String) {
    /**
     * screenName is what the tracker receives as the screen for every event, so the string
     * matters, not the constant.
     */
    MOBILE_OAUTH_SCREEN("mobileOAuthScreen"),

    MOBILE_AUTH_TOKEN_API("mobileAuthTokenApi"),

    MOBILE_OAUTH_USE_CASE_NOT_A_SCREEN("mobileOAuthUseCase"),
    MOBILE_DEVICE_INTEGRITY("deviceIntegrity");
}
