/*
 * Base activity for the authentication screens; it forwards back presses, retries and error
 * acknowledgements to its presenter. Errors appear either as a retry snackbar or as a tagged
 * dialog fragment. Before adding a new error or consent dialog, any existing one with the same tag
 * is removed, so at most one is shown at a time. Waiting and progress fragments are also found by
 * tag, which makes repeated show or hide calls harmless. The two snackbar fields work together so
 * that each error snackbar reports onErrorAcknowledged to the presenter at most once, even when it
 * is dismissed during onSaveInstanceState.
 */
package com.atlassian.mobilekit.module.authentication.activity.base

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.atlassian.mobilekit.idcore.ui.ProgressDialogFragment
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.fragment.LoginWaitingFragment
import com.atlassian.mobilekit.module.authentication.fragment.UserConsentFragment

abstract class AbsAuthActivity<view : com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView,
        presenter : com.atlassian.mobilekit.module.authentication.presenter.base.AbsAuthPresenter<view>> :
        PresentableActivity<view, presenter>(),
        com.atlassian.mobilekit.module.authentication.presenter.base.AuthMvpView,
        com.atlassian.mobilekit.module.authentication.fragment.LoginErrorDialogFragment.Listener {

    /**
     * The most recently shown error snackbar, checked in onSaveInstanceState.
     */
    private var snackbar: com.google.android.material.snackbar.Snackbar? = null
    /**
     * Holds the snackbar already acknowledged while saving state, so its later onDismissed
     * callback can skip a second acknowledgement.
     */
    private var snackbarAcknowledgedOnSave: com.google.android.material.snackbar.Snackbar? = null
    /**
     * Assigned in loadViews during onCreated, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var fragmentContainer: View

    override fun onCreated(savedInstanceState: Bundle?) {
        // The layout must contain fragment_container, because loadViews and showWaitingState both
        // rely on it.
        setContentView(R.layout.auth_activity_new_login)
        loadViews()
    }

    private fun loadViews() {
        fragmentContainer = findViewById(R.id.fragment_container)
    }

    /**
     * super is not called, so the activity never finishes on back by itself; the presenter decides
     * what happens.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    protected fun showSnackbar(@StringRes message: Int, showRetry: Boolean = false) {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        this.snackbar = com.google.android.material.snackbar.Snackbar.make(rootView, message, com.google.android.material.snackbar.Snackbar.LENGTH_LONG)
                .addCallback(object : com.google.android.material.snackbar.Snackbar.Callback() {
                    override fun onDismissed(transientBottomBar: com.google.android.material.snackbar.Snackbar?, event: Int) {
                        super.onDismissed(transientBottomBar, event)
                        // Acknowledgement is sent only for timeouts, swipes and programmatic
                        // dismissals. A retry tap is skipped because the action calls
                        // retryFailedOperation instead. A consecutive dismissal means a newer
                        // snackbar replaced this one, and the save-time snackbar was already
                        // acknowledged.
                        if (event != com.google.android.material.snackbar.Snackbar.Callback.DISMISS_EVENT_ACTION && event != com.google.android.material.snackbar.Snackbar.Callback.DISMISS_EVENT_CONSECUTIVE
                                && transientBottomBar !== snackbarAcknowledgedOnSave) {
                            if (presenter != null) {
                                presenter.onErrorAcknowledged()
                            }
                        }
                    }
                })
        if (showRetry) {
            this.snackbar?.setAction(R.string.auth_retry) {
                presenter.retryFailedOperation()
            }
        }
        this.snackbar?.show()
    }

    /**
     * This overload and the next turn resource ids into text, and both end in the
     * title-and-message overload below.
     */
    protected fun showErrorAlert(@StringRes titleResId: Int, @StringRes messageResId: Int) {
        val message: CharSequence = getText(messageResId)
        showErrorAlert(titleResId, message)
    }

    protected fun showErrorAlert(@StringRes titleResId: Int, message: CharSequence) {
        val title: String = getString(titleResId)
        showErrorAlert(title, message)
    }

    protected fun showErrorAlert(title: String, message: CharSequence) {
        // Nothing is shown once the activity is finishing. Because state loss is allowed, the
        // dialog can still be added after the state has been saved.
        if (isFinishing) {
            return
        }
        var dialogFragment = supportFragmentManager.findFragmentByTag("LoginErrorDialogFragment") as com.atlassian.mobilekit.module.authentication.fragment.LoginErrorDialogFragment?
        if (dialogFragment != null) {
            // The removal is committed immediately, so the old dialog is gone before the new one
            // is added under the same tag.
            supportFragmentManager.beginTransaction()
                    .remove(dialogFragment)
                    .commitNowAllowingStateLoss()
        }

        dialogFragment = com.atlassian.mobilekit.module.authentication.fragment.LoginErrorDialogFragment()
        dialogFragment
                .setTitleRes(title)
                .setMessageRes(message)
                .setPositiveButtonTextRes(getString(R.string.auth_ok))

        supportFragmentManager.beginTransaction()
                .add(dialogFragment, "LoginErrorDialogFragment")
                .commitAllowingStateLoss()
    }

    protected fun showConsentAlert(id: String, title: String, message: CharSequence) {
        if (isFinishing) {
            return
        }
        // Follows the same replace-by-tag pattern as showErrorAlert, using fixed continue and
        // cancel button labels.
        var dialogFragment: DialogFragment? = supportFragmentManager.findFragmentByTag("UserConsentFragment") as UserConsentFragment?
        if (dialogFragment != null) {
            supportFragmentManager.beginTransaction()
                    .remove(dialogFragment)
                    .commitNowAllowingStateLoss()
        }
        val positiveButton = getString(R.string.auth_continue)
        val negativeButton = getString(R.string.auth_cancel)
        dialogFragment = UserConsentFragment.newInstance(id, title, message, positiveButton, negativeButton)
        supportFragmentManager.beginTransaction()
                .add(dialogFragment, "UserConsentFragment")
                .commitAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // A visible snackbar is dismissed and acknowledged at once. Its onDismissed callback then
        // finds it in snackbarAcknowledgedOnSave and does not acknowledge it again.
        if (this.snackbar != null && this.snackbar!!.isShownOrQueued) {
            snackbarAcknowledgedOnSave = this.snackbar
            this.snackbar!!.dismiss()
            presenter.onErrorAcknowledged()
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Closing the error dialog counts as acknowledging the error, just as a snackbar timing out
     * does.
     */
    override fun onUserDismissedDialog() {
        presenter.onErrorAcknowledged()
    }

    override fun onPositiveErrorDialogButtonClicked() {
        // ignored
    }

    override fun showWaitingState() {
        val fragment = supportFragmentManager.findFragmentByTag("LoginWaitingFragment")
        // Returns early when the tagged fragment exists, so repeated calls never stack waiting
        // fragments in the container.
        if (fragment != null) return
        supportFragmentManager
                .beginTransaction()
                .add(R.id.fragment_container, LoginWaitingFragment.newInstance, "LoginWaitingFragment")
                .commitAllowingStateLoss()
    }

    override fun hideWaitingState() {
        // Calling this when no waiting fragment is present does nothing.
        val fragment = supportFragmentManager.findFragmentByTag("LoginWaitingFragment")
        if (fragment != null) {
            supportFragmentManager.beginTransaction()
                    .remove(fragment)
                    .commitAllowingStateLoss()
        }
    }

    override fun getLocalAccountId(): String {
        // Throws when the launch intent lacks KEY_LOCAL_ACCOUNT_ID.
        return intent.getStringExtra(KEY_LOCAL_ACCOUNT_ID) ?: throw IllegalArgumentException()
    }

    override fun showError(productName: String, errorType: ValidationError.Type) {
        // NO_CONNECTIVITY, IO_ERROR and TIMEOUT show a snackbar with a retry action, and the other
        // listed types show an alert dialog. Types not listed show nothing, and subclasses fall
        // back here for types they do not handle.
        when(errorType) {
            ValidationError.Type.UNKNOWN_ERROR, ValidationError.Type.BAD_REQUEST -> {
                showErrorAlert(R.string.auth_login_error_heading_contact_support, getString(R.string.auth_login_unknown_error_body))
            }
            ValidationError.Type.WRONG_CREDENTIALS -> {
                showErrorAlert(R.string.auth_login_wrong_credentials_heading, R.string.auth_login_wrong_credentials_body)
            }
            ValidationError.Type.NO_CONNECTIVITY -> {
                showSnackbar(R.string.auth_login_instance_no_network_error, true)
            }
            ValidationError.Type.NO_SITES -> {
                showErrorAlert(getString(R.string.auth_login_no_access_heading), getString(R.string.auth_login_no_access_body, productName))
            }
            ValidationError.Type.IO_ERROR -> {
                showSnackbar(R.string.auth_login_io_error, true)
            }
            ValidationError.Type.INVALID_OAUTH_TOKENS -> {
                showErrorAlert(R.string.auth_login_error_heading_couldnt_login, R.string.auth_login_generic_try_again_error_body)
            }
            ValidationError.Type.TIMEOUT -> {
                showSnackbar(R.string.auth_login_timeout_error, true)
            }
            ValidationError.Type.PERSISTENCE_FAILED -> {
                showErrorAlert(R.string.auth_login_error_heading_couldnt_login, R.string.auth_login_generic_try_again_error_body)
            }
            else -> {
            }
        }
    }

    override fun toggleLoading(@StringRes message: Int, show: Boolean) {
        // Shows, updates or removes a single tagged progress dialog. The commits run immediately,
        // so a show followed at once by a hide finds the dialog by its tag.
        if (!isFinishing) {
            var progressDialogFragment = supportFragmentManager.findFragmentByTag("ProgressDialogFragment") as ProgressDialogFragment?

            if (show) {
                if (progressDialogFragment != null) {
                    // An existing dialog is reused, and only its message changes.
                    progressDialogFragment.setMessage(message)
                } else {
                    progressDialogFragment = ProgressDialogFragment()
                    progressDialogFragment.setMessage(message)

                    supportFragmentManager.beginTransaction()
                            .add(progressDialogFragment, "ProgressDialogFragment")
                            .commitNowAllowingStateLoss()
                }

            } else if (progressDialogFragment != null) {
                supportFragmentManager.beginTransaction()
                        .remove(progressDialogFragment)
                        .commitNowAllowingStateLoss()
            }
        }
    }

    companion object {
        private const val TAG = "AbsAuthActivity"
        /**
         * The intent extra key that getLocalAccountId reads and that subclass intent factories
         * write.
         */
        const val KEY_LOCAL_ACCOUNT_ID = "KEY_LOCAL_ACCOUNT_ID"
    }
}
