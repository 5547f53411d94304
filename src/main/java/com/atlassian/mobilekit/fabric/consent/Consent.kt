/*
 * Routes permission requests through one lazily created instance. A request with nothing missing
 * is granted at once. A request needing an explanation first shows a default dialog. Any other
 * request is launched straight away. Each launched request waits in pendingRequests under a new
 * code until handle gets the matching result, removes it, and fires granted or declined. On the
 * explanation path, the launch happens only when the listener set on the request is invoked.
 */
package com.atlassian.mobilekit.fabric.consent

import android.annotation.SuppressLint
import android.util.SparseArray
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import com.atlassian.mobilekit.fabric.shared.R
import java.util.concurrent.atomic.AtomicInteger
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

/**
 * Utility class that keeps track of pending explicit permission requests, and verifies the
 * contents of incoming permission request responses.
 * Permissions that need an explanation get a default explanation dialog before being requested.
 */
class Consent private constructor() {

    /**
     * Keyed by request code; a result whose code is unknown or already handled is ignored.
     */
    private val pendingRequests = SparseArray<PermissionRequest<*>>()

    private fun requestPermissions(
        request: PermissionRequest<*>,
        permissionLauncher: PermissionLauncher?
    ) {
        if (request.hasUnprovidedPermissions()) {
            if (request.hasPermissionsThatNeedExplanation()) showExplanation(request, permissionLauncher)
            else executeRequest(request, permissionLauncher)
        } else {
            // Nothing is missing, so no code is issued and no entry is stored.
            request.fireOnPermissionsGranted()
        }
    }

    private fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        pendingRequests[requestCode]?.let { request ->
            pendingRequests.remove(requestCode)
            // If both arrays are empty, neither callback fires, but the entry has already been
            // removed.
            if (permissions.isNotEmpty() || grantResults.isNotEmpty()) {
                // An empty declined result is treated as every permission granted.
                val result = DeclinedPermissions.from(permissions, grantResults, request)
                if (result.isEmpty()) {
                    request.fireOnPermissionsGranted()
                } else {
                    request.fireOnPermissionsDeclined(result)
                }
            }
        }
    }

    private fun executeRequest(
        request: PermissionRequest<*>,
        permissionLauncher: PermissionLauncher?
    ) {
        // Codes start at 1 and rise by one on each launch; incrementAndGet keeps them distinct
        // across threads.
        val requestCode = NEXT_ID.incrementAndGet()
        // The entry is stored before launching, so a result for this code always finds its
        // request.
        pendingRequests.append(requestCode, request)
        // A supplied launcher replaces ActivityCompat and gets the same activity, permissions and
        // code; its result must still be passed to handle.
        permissionLauncher?.let { launcher ->
            launcher(request.context, request.getUnprovidedPermissions(), requestCode)
        } ?: run {
            ActivityCompat.requestPermissions(request.context, request.getUnprovidedPermissions(), requestCode)
        }
    }

    @SuppressLint("InlinedApi")
    private fun showExplanation(
        request: PermissionRequest<*>,
        permissionLauncher: PermissionLauncher?
    ) {
        // The dialog never calls executeRequest, so whatever invokes this listener decides when
        // the request proceeds.
        request.setExplanationListener {
            executeRequest(request, permissionLauncher)
        }
        // The confirm button has no handler and only closes the dialog, which triggers the dismiss
        // listener.
        val dialog = AlertDialog.Builder(request.context)
            .setTitle(R.string.fabric_common_consent_default_explanation_title)
            .setMessage(R.string.fabric_common_consent_default_explanation_message)
            .setPositiveButton(R.string.fabric_common_consent_default_explanation_confirm, null)
            .setOnDismissListener {
                request.fireOnExplanationCompleted()
            }
        // The request may return a modified builder, and that builder is the one shown.
        request.fireOnExplanationRequested(dialog).show()
    }

    companion object {
        @JvmStatic
        fun handle(requestCode: Int, permissions: Array<String>, grantResults: IntArray) =
            instance.onRequestPermissionsResult(requestCode, permissions, grantResults)

        @JvmStatic
        fun request(request: PermissionRequest<*>, permissionLauncher: PermissionLauncher?) =
            instance.requestPermissions(request, permissionLauncher)

        /**
         * Passes no launcher, so ActivityCompat sends the request.
         */
        @JvmStatic
        fun request(request: PermissionRequest<*>) =
            this.request(request, null)

        private val NEXT_ID = AtomicInteger()

        /**
         * Created on first use with no synchronization, because of LazyThreadSafetyMode.NONE.
         */
        private val instance by lazy(LazyThreadSafetyMode.NONE) { Consent() }
    }
}
