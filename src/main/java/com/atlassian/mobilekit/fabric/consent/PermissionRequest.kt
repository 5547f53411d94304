package com.atlassian.mobilekit.fabric.consent

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * A runtime-permission request made through [Consent], with the callbacks for its outcome.
 */
abstract class PermissionRequest<T : Activity>(val context: T, vararg permissions: String) {
    val permissions: Array<String> = arrayOf(*permissions)
    private var explanationListener: (() -> Unit)? = null

    abstract fun onPermissionsGranted()

    open fun onPermissionsDeclined(declinedPermissions: DeclinedPermissions) {}

    /**
     * Lets the request adjust the default explanation dialog before it is shown.
     */
    open fun onExplanationRequested(builder: AlertDialog.Builder): AlertDialog.Builder = builder

    fun getUnprovidedPermissions(): Array<String> = permissions.filter {
        ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
    }.toTypedArray()

    fun hasUnprovidedPermissions(): Boolean = getUnprovidedPermissions().isNotEmpty()

    fun hasPermissionsThatNeedExplanation(): Boolean =
        getUnprovidedPermissions().any { ActivityCompat.shouldShowRequestPermissionRationale(context, it) }

    /**
     * Run once when the explanation dialog is dismissed.
     */
    fun setExplanationListener(listener: () -> Unit) {
        explanationListener = listener
    }

    internal fun fireOnPermissionsGranted() = onPermissionsGranted()

    internal fun fireOnPermissionsDeclined(declinedPermissions: DeclinedPermissions) = onPermissionsDeclined(declinedPermissions)

    internal fun fireOnExplanationRequested(builder: AlertDialog.Builder): AlertDialog.Builder = onExplanationRequested(builder)

    internal fun fireOnExplanationCompleted() {
        val listener = explanationListener
        explanationListener = null
        listener?.invoke()
    }
}
