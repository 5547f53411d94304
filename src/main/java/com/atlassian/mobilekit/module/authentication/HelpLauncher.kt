package com.atlassian.mobilekit.module.authentication

import android.content.Context

/**
 * Opens the help behind a help item.
 */
fun interface HelpLauncher {
    fun launch(context: Context)
}
