/*
 * A developer setting: tile text read during composition, composable content run through invoke,
 * and an id.
 */
package com.atlassian.mobilekit.module.authentication.devsettings

import androidx.compose.runtime.Composable

interface DevSetting {
    @get:Composable
    val tile: String

    @Composable
    operator fun invoke()

    val id: String
}
