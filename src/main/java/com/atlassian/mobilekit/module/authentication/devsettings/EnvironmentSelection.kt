/*
 * One row of the environment picker.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment

data class EnvironmentSelection(
    val title: String,
    val selected: Boolean,
    val authEnvironment: AuthEnvironment
)
