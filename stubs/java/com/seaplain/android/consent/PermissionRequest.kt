// Stand-in for the seaplain Consent library (not served): only the members this project calls.
package com.seaplain.android.consent

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/** A runtime-permission request and what to do with the user's answer. */
abstract class PermissionRequest(val activity: Activity, vararg permissions: String) {
    val permissions: Array<String> = arrayOf(*permissions)

    abstract fun onPermissionsGranted()

    open fun onPermissionsDeclined(declinedPermissions: DeclinedPermissions) {}

    /** Fills the dialog that explains why the permissions are needed before asking again. */
    open fun onExplanationRequested(builder: AlertDialog.Builder, permissionsToExplain: Array<String>): AlertDialog.Builder =
        builder
}
