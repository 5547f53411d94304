/*
 * Answers whether an app permission is granted and whether a rationale should be shown, treating
 * notifications apart from ordinary runtime permissions.
 */
package com.brinolix.opsgenie.device

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.domain.manager.OGPermission
import com.brinolix.opsgenie.domain.manager.PermissionManager
import com.squareup.anvil.annotations.ContributesBinding

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesBinding(AppScope::class)
class PermissionManagerImpl @Inject constructor(
    val context: Context
) : PermissionManager {

    override fun isPermissionGranted(permission: OGPermission): Boolean {
        return if (permission == OGPermission.NOTIFICATION) {
            // From API 33 on, notifications are judged by whether they are enabled in the app's
            // notification settings; on older versions they are always reported as granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                NotificationManagerCompat.from(context).areNotificationsEnabled()
            } else true
        } else {
            // Other permissions are checked by using their value as a manifest permission string
            // against the current grant.
            ContextCompat.checkSelfPermission(
                context, permission.value
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    override fun shouldShowRationale(activity: Activity, permission: OGPermission): Boolean {
        // Needs an Activity because the rationale decision belongs to the requesting screen;
        // notifications go through this path too.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.value)
    }
}
