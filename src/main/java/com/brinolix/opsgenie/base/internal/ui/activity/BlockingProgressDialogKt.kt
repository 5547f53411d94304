/*
 * Shows or hides the blocking progress dialog for any FragmentActivity, logging instead of
 * throwing when show or dismiss fails.
 */
@file:JvmName("BlockingProgressDialogKt")

package com.brinolix.opsgenie.base.internal.ui.activity

import androidx.fragment.app.FragmentActivity
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger

/**
 * A top-level delegated property has one delegate instance, so all activities share its cache.
 */
private val FragmentActivity.progressDialog by BlockingProgressDialog()
fun FragmentActivity.showHideBlockingProgressDialog(willShow: Boolean) {
    if (willShow) {
        val dialog = progressDialog
        if (!dialog.isShowing) {
            try {
                dialog.show()
            } catch (e: Exception) {
                ErrorEventLogger.logError(e)
            }
        }
    } else if (progressDialog.isShowing) {
        try {
            progressDialog.dismiss()
        } catch (e: Exception) {
            ErrorEventLogger.logError(e)
        }
    }
}
