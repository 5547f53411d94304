/*
 * A closed set of runtime permissions, each holding its Android Manifest permission string.
 */
package com.brinolix.opsgenie.domain.manager

import android.Manifest

sealed class OGPermission(val value: String) {
    object CAMERA : OGPermission(value = Manifest.permission.CAMERA)
    object NOTIFICATION : OGPermission(value = Manifest.permission.POST_NOTIFICATIONS)
    object MIC : OGPermission(Manifest.permission.RECORD_AUDIO)
}
