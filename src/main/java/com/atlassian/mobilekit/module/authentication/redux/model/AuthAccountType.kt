/*
 * Lists the two kinds of account an authenticated user can have.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

enum class AuthAccountType {
    AA,
    OAUTH // OAuth accounts
}
