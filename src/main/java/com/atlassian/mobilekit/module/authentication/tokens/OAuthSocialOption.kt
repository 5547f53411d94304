/*
 * Four provider constants, each carrying nothing beyond its name.
 */
package com.atlassian.mobilekit.module.authentication.tokens

enum class OAuthSocialOption {
    MICROSOFT,
    GOOGLE,
    APPLE,
    SLACK
}
