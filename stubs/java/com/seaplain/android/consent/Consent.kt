// Stand-in for the seaplain Consent library (not served): only the members this project calls.
package com.seaplain.android.consent

import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Asks for runtime permissions and routes the activity's onRequestPermissionsResult back to the
 * request that asked, by request code.
 */
object Consent {
    private var nextRequestCode = 0x4C00
    private val pending = mutableMapOf<Int, PermissionRequest>()

    /** Grants at once when all are held; otherwise explains (if the system says so) and asks. */
    fun request(request: PermissionRequest) {
        val activity = request.activity
        val missing = request.permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }.toTypedArray()
        if (missing.isEmpty()) {
            request.onPermissionsGranted()
            return
        }
        val requestCode = nextRequestCode
        nextRequestCode = if (nextRequestCode == 0xFFFF) 0x4C00 else nextRequestCode + 1
        pending[requestCode] = request
        val toExplain = missing.filter { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }.toTypedArray()
        if (toExplain.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing, requestCode)
        } else {
            request.onExplanationRequested(AlertDialog.Builder(activity), toExplain)
                .setPositiveButton(android.R.string.ok) { _, _ -> ActivityCompat.requestPermissions(activity, missing, requestCode) }
                .setNegativeButton(android.R.string.cancel) { _, _ -> handle(requestCode, missing, IntArray(missing.size) { PackageManager.PERMISSION_DENIED }) }
                .show()
        }
    }

    /** Call from onRequestPermissionsResult; a code this object did not hand out is ignored. */
    fun handle(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val request = pending.remove(requestCode) ?: return
        // An interrupted request comes back with empty arrays: nothing was granted.
        val declined = if (grantResults.isEmpty()) request.permissions.toList() else permissions.filterIndexed { index, _ ->
            grantResults.getOrElse(index) { PackageManager.PERMISSION_DENIED } != PackageManager.PERMISSION_GRANTED
        }
        if (declined.isEmpty()) {
            request.onPermissionsGranted()
        } else {
            val permanently = declined.filterNot { ActivityCompat.shouldShowRequestPermissionRationale(request.activity, it) }
            request.onPermissionsDeclined(DeclinedPermissions(declined, permanently))
        }
    }
}
