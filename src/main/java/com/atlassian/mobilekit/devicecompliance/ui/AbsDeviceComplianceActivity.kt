/*
 * Base activity that gives subclasses one progress dialog, one error dialog and one consent
 * dialog, plus helpers that launch system intents and the Instant Apps install prompt. Each dialog
 * helper first looks up its fragment by a fixed tag, so repeated calls update or replace that
 * fragment instead of stacking copies. Every dialog helper does nothing once the activity is
 * finishing. Failed launches are logged through Sawyer and reported to the user with a long toast
 * rather than thrown.
 */
package com.atlassian.mobilekit.devicecompliance.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.idcore.ui.LoginErrorDialogFragment
import com.atlassian.mobilekit.idcore.ui.ProgressDialogFragment
import com.atlassian.mobilekit.idcore.ui.UserConsentFragment
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.android.instantapps.InstantApps

abstract class AbsDeviceComplianceActivity : AppCompatActivity(),
    LoginErrorDialogFragment.Listener, UserConsentFragment.UserConsentFragmentParent {

    /**
     * Provides a progress dialog while action is running.
     *
     * @param message string resource to display
     * @param show true to show dialog, false to hide it
     */
    fun toggleLoading(message: Int, show: Boolean) {
        if (isFinishing) {
            return
        }
        val supportFragmentManager: FragmentManager = supportFragmentManager
        // Only one progress dialog exists, found by DIALOG_TAG, so a second show call just changes
        // its message.
        val progressDialog =
            supportFragmentManager.findFragmentByTag(DIALOG_TAG) as ProgressDialogFragment?
        if (show) {
            if (progressDialog != null) {
                progressDialog.setMessage(message)
            } else {
                val progressDialogFragment = ProgressDialogFragment()
                progressDialogFragment.setMessage(message)
                // Committed synchronously so a following toggleLoading call finds it by tag;
                // allowing state loss avoids an exception after the activity state has been saved.
                supportFragmentManager.beginTransaction()
                    .add(progressDialogFragment, DIALOG_TAG)
                    .commitNowAllowingStateLoss()
            }
        } else if (progressDialog != null) {
            supportFragmentManager.beginTransaction()
                .remove(progressDialog)
                .commitNowAllowingStateLoss()
        }
    }

    /**
     * The error alert overloads turn resource ids into text and all end in showErrorAlert(String,
     * CharSequence).
     */
    protected fun showErrorAlert(titleResId: Int, messageResId: Int) {
        val message: CharSequence = getText(messageResId)
        showErrorAlert(titleResId, message)
    }

    protected fun showErrorAlert(titleResId: Int, message: CharSequence) {
        val title: String = getString(titleResId)
        showErrorAlert(title, message)
    }

    protected fun showConsentAlert(
        id: String,
        title: String,
        message: CharSequence,
        positiveButtonText: String,
        negativeButtonText: String? = null
    ) {
        if (isFinishing) {
            return
        }
        // Any consent dialog already shown is marked with setForceRemove and removed at once, so
        // at most one is present.
        var alert: DialogFragment? = getSupportFragmentManager()
            .findFragmentByTag(TAG_USER_CONSENT_DIALOG) as UserConsentFragment?
        if (alert != null) {
            (alert as? UserConsentFragment)?.setForceRemove()
            getSupportFragmentManager()
                .beginTransaction()
                .remove(alert)
                .commitNowAllowingStateLoss()
        }
        alert = UserConsentFragment.newInstance(id, title, message, positiveButtonText, negativeButtonText)
        // Unlike the removal above, this add is committed asynchronously, so the new dialog
        // appears on a later main-thread pass.
        getSupportFragmentManager()
            .beginTransaction()
            .add(alert, TAG_USER_CONSENT_DIALOG)
            .commitAllowingStateLoss()
    }

    protected fun showErrorAlert(title: String, message: CharSequence) {
        if (isFinishing) {
            return
        }
        // Same replace pattern as the consent dialog, keyed by a literal tag instead of a
        // companion constant.
        var alert: LoginErrorDialogFragment? = getSupportFragmentManager()
            .findFragmentByTag("LoginErrorDialogFragment") as LoginErrorDialogFragment?
        if (alert != null) {
            alert.setForceRemove()
            getSupportFragmentManager()
                .beginTransaction()
                .remove(alert)
                .commitNowAllowingStateLoss()
        }
        alert = LoginErrorDialogFragment()
        // Only a positive OK button is set on the error dialog.
        alert.setTitleRes(title)
            .setMessageRes(message)
            .setPositiveButtonTextRes(getString(com.atlassian.mobilekit.idcore.R.string.idcore_ok))
        getSupportFragmentManager()
            .beginTransaction()
            .add(alert, "LoginErrorDialogFragment")
            .commitAllowingStateLoss()
    }

    /**
     * Empty by default; subclasses override it to react to the error dialog's positive button.
     */
    override fun onPositiveErrorDialogButtonClicked(dialogId: String?) {}

    /**
     * Starts an implicit intent for the given action; when no activity can handle it, the failure
     * is logged under activityTag and a toast is shown.
     */
    protected fun startIntent(action: String, activityTag: String) {
        try {
            startActivity(Intent(action))
        } catch (e: ActivityNotFoundException) {
            Sawyer.safe.e(activityTag, e, "Starting Intent failed")
            Toast.makeText(
                this,
                getString(R.string.devicecompliance_launch_settings_failed_desc),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    protected fun launchPlayStore(instantAppKey: String?, tag: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        // A non-empty instantAppKey becomes the URI to open; null or empty falls back to an intent
        // aimed at this app's own package.
        if (!instantAppKey.isNullOrEmpty()) {
            intent.setData(Uri.parse(instantAppKey))
        } else {
            intent.addCategory(Intent.CATEGORY_DEFAULT)
                .setPackage(getPackageName())
        }
        try {
            // Only ActivityNotFoundException is caught here; any other exception reaches the
            // caller.
            InstantApps.showInstallPrompt(this, intent, 0, "instantApp")
        } catch (e: ActivityNotFoundException) {
            Sawyer.safe.e(
                tag, e, "Launching InstantApps prompt failed"
            )
            Toast.makeText(
                this,
                getString(R.string.devicecompliance_no_play_store_installed),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * These tags tie each lookup to its matching add, so changing one without the other would let
     * dialogs pile up.
     */
    companion object {
        private const val DIALOG_TAG = "ProgressDialogFragment"
        private const val TAG_USER_CONSENT_DIALOG = "UserConsentFragment"
    }
}
