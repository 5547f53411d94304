/*
 * Pairs each email validation choice with its lowercase string value.
 */
package com.atlassian.mobilekit.module.authentication.tokens

enum class AuthEmailValidationStrategy(val strategy: String) {
    SOFT("soft"),
    HARD("hard"),
}
