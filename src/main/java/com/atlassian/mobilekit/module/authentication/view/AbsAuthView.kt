/*
 * Base activity for the auth screens: it sets the shared login layout and owns the waiting,
 * progress and error UI. Fragments are looked up by fixed tags, so repeated calls update or skip
 * what is already shown instead of stacking duplicates. showError maps a ValidationError type to
 * either a retry dialog or a plain acknowledgement dialog. The dialog callbacks then route the
 * user's answer by dialog id: retry goes to retryFailedOperation, and every other outcome goes to
 * onErrorAcknowledged, both of which subclasses implement.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.atlassian.mobilekit.idcore.ui.LoginErrorComposableDialogFragment
import com.atlassian.mobilekit.idcore.ui.ProgressDialogFragment
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.BAD_REQUEST
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.INVALID_OAUTH_TOKENS
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.IO_ERROR
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.NO_CONNECTIVITY
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.NO_SITES
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.PERSISTENCE_FAILED
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.TIMEOUT
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.UNKNOWN_ERROR
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.WRONG_CREDENTIALS
import com.atlassian.mobilekit.module.authentication.fragment.LoginWaitingFragment
import com.google.android.material.snackbar.Snackbar

/**
 * The class implements the error dialog's Callback interface, whose button and dismiss methods are
 * handled at the end of the class.
 */
abstract class AbsAuthView : AppCompatActivity(), LoginErrorComposableDialogFragment.Callback {

    private var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every subclass gets this layout. Its fragment_container hosts the waiting fragment.
        setContentView(R.layout.auth_activity_new_login)
    }

    fun showWaitingState() {
        // The waiting fragment is added only if none with its tag exists. commitAllowingStateLoss
        // stops the call from throwing after the state has been saved, but the change can be lost
        // on restore.
        if (supportFragmentManager.findFragmentByTag("LoginWaitingFragment") == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, LoginWaitingFragment.newInstance, "LoginWaitingFragment")
                .commitAllowingStateLoss()
        }
    }

    fun hideWaitingState() {
        // This does nothing when no waiting fragment is present.
        supportFragmentManager.findFragmentByTag("LoginWaitingFragment")?.let {
            supportFragmentManager
                .beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
    }

    fun toggleLoading(@StringRes messageRes: Int, isLoading: Boolean) {
        // This returns early while the activity is finishing. Showing reuses an existing dialog
        // and only swaps its message. commitNowAllowingStateLoss applies adds and removals
        // synchronously, so an immediate next call already finds, or no longer finds, the dialog
        // by its tag.
        if (isFinishing) return

        val currentDialog: ProgressDialogFragment? = supportFragmentManager
            .findFragmentByTag("ProgressDialogFragment") as ProgressDialogFragment?

        if (isLoading) {
            if (currentDialog != null) {
                currentDialog.setMessage(messageRes)
            } else {
                ProgressDialogFragment()
                    .apply { setMessage(messageRes) }
                    .also {
                        supportFragmentManager
                            .beginTransaction()
                            .add(it, "ProgressDialogFragment")
                            .commitNowAllowingStateLoss()
                    }
            }
        } else {
            if (currentDialog != null) {
                supportFragmentManager
                    .beginTransaction()
                    .remove(currentDialog)
                    .commitNowAllowingStateLoss()
            }
        }
    }

    /**
     * ERROR_WITH_RETRY_DIALOG_ID is what sends the positive button to retryFailedOperation. This
     * dialog also gets a cancel button.
     */
    private fun showErrorWithRetry(@StringRes messageRes: Int) {
        showErrorAlert(
            title = getString(R.string.auth_site_error),
            message = getString(messageRes),
            positiveButtonText = getString(R.string.auth_retry),
            dialogId = ERROR_WITH_RETRY_DIALOG_ID,
            negativeButtonText = getString(R.string.auth_cancel)
        )
    }

    /**
     * These overloads turn resource ids into strings. They end in the private variant with an OK
     * button and ERROR_DIALOG_ID.
     */
    protected fun showErrorAlert(@StringRes titleRes: Int, @StringRes messageRes: Int) {
        showErrorAlert(titleRes, getString(messageRes))
    }

    protected fun showErrorAlert(@StringRes titleRes: Int, message: String) {
        showErrorAlert(getString(titleRes), message)
    }

    protected fun showErrorAlert(title: String, message: String) {
        showErrorAlert(
            title = title,
            message = message,
            positiveButtonText = getString(R.string.auth_ok),
            dialogId = ERROR_DIALOG_ID
        )
    }

    private fun showErrorAlert(
        title: String,
        message: String,
        positiveButtonText: String,
        dialogId: String,
        negativeButtonText: String? = null
    ) {
        // If isShowing reports the same title, message and dialog id, nothing changes. Otherwise
        // the old dialog is removed synchronously before the new one is added, so only one error
        // dialog is kept under the tag. For example, TIMEOUT followed by IO_ERROR replaces the
        // first dialog, while TIMEOUT twice leaves the first one in place.
        if (isFinishing) return

        val currentDialog: LoginErrorComposableDialogFragment? = supportFragmentManager
            .findFragmentByTag("LoginErrorComposableDialogFragment") as LoginErrorComposableDialogFragment?
        if (currentDialog != null) {
            if (currentDialog.isShowing(title, message, dialogId)) return
            supportFragmentManager
                .beginTransaction()
                .remove(currentDialog)
                .commitNowAllowingStateLoss()
        }

        val dialog = LoginErrorComposableDialogFragment.newInstance(
            title = title,
            message = message,
            positiveButtonText = positiveButtonText,
            negativeButtonText = negativeButtonText,
            dialogId = dialogId
        )
        supportFragmentManager
            .beginTransaction()
            .add(dialog, "LoginErrorComposableDialogFragment")
            .commitAllowingStateLoss()
    }

    /**
     * IO_ERROR, TIMEOUT and NO_CONNECTIVITY get a retry dialog, and the other listed types get an
     * OK dialog. productName is used only in the NO_SITES message. INVALID_OAUTH_TOKENS and
     * PERSISTENCE_FAILED show identical text.
     */
    internal open fun showError(productName: String, errorType: ValidationError.Type) {
        when (errorType) {
            IO_ERROR -> {
                showErrorWithRetry(R.string.auth_login_io_error)
            }
            TIMEOUT -> {
                showErrorWithRetry(R.string.auth_login_timeout_error)
            }
            NO_CONNECTIVITY -> {
                showErrorWithRetry(R.string.auth_login_instance_no_network_error)
            }
            UNKNOWN_ERROR,
            BAD_REQUEST -> {
                showErrorAlert(
                    R.string.auth_login_error_heading_contact_support,
                    getString(R.string.auth_login_unknown_error_body)
                )
            }
            WRONG_CREDENTIALS -> {
                showErrorAlert(
                    R.string.auth_login_wrong_credentials_heading,
                    R.string.auth_login_wrong_credentials_body
                )
            }
            NO_SITES -> {
                showErrorAlert(
                    getString(R.string.auth_login_no_access_heading),
                    getString(R.string.auth_login_no_access_body, productName)
                )
            }
            INVALID_OAUTH_TOKENS -> {
                showErrorAlert(
                    R.string.auth_login_error_heading_couldnt_login,
                    R.string.auth_login_generic_try_again_error_body
                )
            }
            PERSISTENCE_FAILED -> {
                showErrorAlert(
                    R.string.auth_login_error_heading_couldnt_login,
                    R.string.auth_login_generic_try_again_error_body
                )
            }

            else -> {
                // other error types are not shown
            }
        }
    }

    /**
     * This is called for the positive button of a plain error dialog, for the negative button of
     * any dialog, and when the user dismisses one.
     */
    abstract fun onErrorAcknowledged()
    /**
     * This is called only for the positive button of a retry dialog.
     */
    abstract fun retryFailedOperation()

    override fun onPositiveButtonClicked(dialogId: String) {
        // Any id other than the retry id, including an unknown one, counts as an acknowledgement.
        when (dialogId) {
            ERROR_WITH_RETRY_DIALOG_ID -> retryFailedOperation()
            else -> onErrorAcknowledged()
        }
    }

    override fun onNegativeButtonClicked(dialogId: String) {
        // Cancel on a retry dialog counts as an acknowledgement, not a retry.
        onErrorAcknowledged()
    }

    override fun onUserDismissed(dialogId: String) {
        onErrorAcknowledged()
    }

    companion object {
        const val KEY_LOCAL_ACCOUNT_ID = "KEY_LOCAL_ACCOUNT_ID"

        private const val TAG = "AbsAuthView"
        private const val ERROR_DIALOG_ID = "ERROR_DIALOG_ID"
        private const val ERROR_WITH_RETRY_DIALOG_ID = "ERROR_WITH_RETRY_DIALOG_ID"
    }
}
