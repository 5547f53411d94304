/*
 * A step that begins the flow with a base URI, an optional forced browser package and the
 * candidate browsers.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel

import android.content.pm.ResolveInfo
import android.net.Uri

import java.util.ArrayList

data class ManageBrowserSessionStarted(
    val baseUri: Uri,
    var forcePackageName: String? = null,
    val browsersList: ArrayList<ResolveInfo> = ArrayList(),
) : ManageBrowserSessionStep()
