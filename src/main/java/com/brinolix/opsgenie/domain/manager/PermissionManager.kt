/*
 * Declares grant and rationale checks keyed by OGPermission instead of raw permission strings.
 */
package com.brinolix.opsgenie.domain.manager

import android.app.Activity

interface PermissionManager {

    fun isPermissionGranted(permission: OGPermission): Boolean

    fun shouldShowRationale(activity: Activity, permission: OGPermission): Boolean
}
