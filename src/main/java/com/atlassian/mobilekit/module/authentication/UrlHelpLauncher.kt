package com.atlassian.mobilekit.module.authentication

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens [url] in the browser.
 */
class UrlHelpLauncher(private val url: String) : HelpLauncher {
    override fun launch(context: Context) {
        // The new-task flag lets this start from a context that is not an activity, such as the
        // application context.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
