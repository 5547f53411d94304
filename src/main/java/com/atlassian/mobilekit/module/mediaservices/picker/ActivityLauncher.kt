/*
 * Abstracts starting an Activity for a result behind a replaceable interface.
 */
package com.atlassian.mobilekit.module.mediaservices.picker

import android.content.Intent

interface ActivityLauncher {
    fun startActivityForResult(intent: Intent, requestCode: Int)
}
