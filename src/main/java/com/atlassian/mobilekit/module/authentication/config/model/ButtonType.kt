/*
 * Names the two button kinds, login and signup.
 */
package com.atlassian.mobilekit.module.authentication.config.model

enum class ButtonType {
    LOGIN,
    SIGNUP
}
