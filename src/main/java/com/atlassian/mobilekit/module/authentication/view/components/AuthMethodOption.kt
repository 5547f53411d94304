/*
 * Enumerates the five fixed method options, one constant each, with no extra data.
 */
package com.atlassian.mobilekit.module.authentication.view.components

enum class AuthMethodOption {
    MICROSOFT, GOOGLE, APPLE, SLACK, EMAIL
}
