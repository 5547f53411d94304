package com.atlassian.mobilekit.fabric.consent

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat

/**
 * The permissions of a request the user refused; permanently = refused with "don't ask again".
 */
class DeclinedPermissions private constructor(val declined: List<String>, val permanentlyDeclined: List<String>) {

    fun isEmpty(): Boolean = declined.isEmpty()

    companion object {
        internal fun from(permissions: Array<String>, grantResults: IntArray, request: PermissionRequest<*>): DeclinedPermissions {
            val declined = permissions.filterIndexed { index, _ ->
                grantResults.getOrElse(index) { PackageManager.PERMISSION_DENIED } != PackageManager.PERMISSION_GRANTED
            }
            val permanently = declined.filterNot { ActivityCompat.shouldShowRequestPermissionRationale(request.context, it) }
            return DeclinedPermissions(declined, permanently)
        }
    }
}
