/*
 * Whether the app process is currently in the foreground or the background.
 */
package com.atlassian.mobilekit.module.featureflags.tracker

internal enum class ApplicationState {
    FOREGROUND,
    BACKGROUND,
}
