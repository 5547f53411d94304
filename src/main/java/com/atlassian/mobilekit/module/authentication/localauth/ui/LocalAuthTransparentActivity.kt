package com.atlassian.mobilekit.module.authentication.localauth.ui

import android.app.Activity
import android.os.Build
import android.os.Handler
import com.atlassian.mobilekit.module.authentication.localauth.R
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthCanceled
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthErrorLockout
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthFailed
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthInProgress
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthStart
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthStep
import com.atlassian.mobilekit.module.authentication.localauth.viewmodel.LocalAuthSuccess

/**
 * Transparent variant of [LocalAuthActivity] that finishes with a result code
 * instead of offering a retry.
 */
class LocalAuthTransparentActivity : LocalAuthActivity() {
    companion object {
        private const val FINGERPRINT_DIALOG_FRAGMENT_TAG = "androidx.biometric.FingerprintDialogFragment"
        private const val DELAY = 500L
    }

    /**
     * The no-argument Handler posts to the looper of the thread creating the activity.
     */
    private val handler = Handler()
    /**
     * When the check fires and no biometric dialog fragment is attached, the prompt is treated as
     * dismissed and the activity finishes as canceled.
     */
    private val runnable = Runnable {
        if (!isFinishing && !isDestroyed && !isShowingBiometrics()) {
            cleanup()
        }
    }

    override fun setupView() {
        setContentView(R.layout.authlocal_transparent_screen)
    }

    override fun onResume() {
        super.onResume()

        // The check is posted on resume and removed on pause, so it runs only in the foreground,
        // and only on API 28.
        startExitTask()
    }

    override fun onPause() {
        super.onPause()

        cleanExitTask()
    }

    override fun startLocalAuth(localAuthStart: LocalAuthStart) {
        // A new prompt cancels the pending check so it cannot fire before the dialog fragment is
        // added.
        cleanExitTask()

        super.startLocalAuth(localAuthStart)
    }

    override fun processChange(step: LocalAuthStep) {
        when (step) {
            is LocalAuthCanceled -> finishWithResult(Activity.RESULT_CANCELED)
            is LocalAuthFailed -> finishWithResult(2002)
            is LocalAuthErrorLockout -> {
                showErrorLockoutToast()
                finishWithResult(2010)
            }
            is LocalAuthSuccess -> finishWithResult(Activity.RESULT_OK)
            is LocalAuthStart -> startLocalAuth(step)
            is LocalAuthInProgress -> {}
        }
    }

    private fun cleanup() {
        localAuthViewModel.reportCancelOnBiometricDialogMissing()
        finishWithResult(Activity.RESULT_CANCELED)
    }

    private fun cleanExitTask() {
        handler.removeCallbacks(runnable)
    }

    private fun startExitTask() {
        // We assume that if the BiometricDialog stops showing then we should finish with no result.
        // Note that there is no good way of knowing whether the dialog has been dismissed.
        // So we are wearing a condition on API28 to handle this case.
        if (Build.VERSION.SDK_INT == 28) {
            handler.postDelayed(runnable, DELAY)
        }
    }

    private fun isShowingBiometrics(): Boolean {
        val fragment = supportFragmentManager.findFragmentByTag(FINGERPRINT_DIALOG_FRAGMENT_TAG)
        return fragment != null
    }
}
