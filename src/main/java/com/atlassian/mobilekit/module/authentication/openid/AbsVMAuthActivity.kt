package com.atlassian.mobilekit.module.authentication.openid

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.atlassian.mobilekit.idcore.ui.LoginErrorDialogFragment
import com.atlassian.mobilekit.idcore.ui.ProgressDialogFragment
import com.atlassian.mobilekit.idcore.ui.UserConsentFragment
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.error.TokenError

/**
 * A common base class that needs to be extended by authentication in app activities. It gives access to showing basic error messages and
 * a loading fragment that is consistent in the authentication journeys
 */
abstract class AbsVMAuthActivity :
    AppCompatActivity(),
    LoginErrorDialogFragment.Listener,
    UserConsentFragment.UserConsentFragmentParent {
    companion object {
        /**
         * Used as dialogId for both no-browser errors, so onPositiveErrorDialogButtonClicked can
         * tell their button apart from a plain OK dismissal.
         */
        const val NO_BROWSER_FOUND = "NO_BROWSER_FOUND"
    }

    /**
     * This is the main method that toggles the loading state. Shows or hides the loading indicator
     *
     * @param message The message to be displayed in the loading state
     * @param show Toggles the visibility of the loading
     */
    fun toggleLoading(@StringRes message: Int, show: Boolean) {
        if (isFinishing || isDestroyed) {
            // Can get an IllegalStateException if the Activity is finishing/destroyed
            return
        }

        val fragmentManager = supportFragmentManager
        // The dialog is found by tag, so repeated show calls update the one visible dialog instead
        // of stacking new ones.
        var progressDialog = fragmentManager.findFragmentByTag("ProgressDialogFragment") as ProgressDialogFragment?

        if (show) {
            if (progressDialog != null) {
                progressDialog.setMessage(message)
            } else {
                progressDialog = ProgressDialogFragment()
                progressDialog.setMessage(message)
                // Committed synchronously so the next toggleLoading call can already find this
                // fragment by tag. Allowing state loss lets it run after the state has been saved.
                fragmentManager.beginTransaction().add(progressDialog, "ProgressDialogFragment").commitNowAllowingStateLoss()
            }
        } else if (progressDialog != null) {
            // Hiding when no dialog is shown does nothing.
            fragmentManager.beginTransaction().remove(progressDialog).commitNowAllowingStateLoss()
        }
    }

    /**
     * Shows the correct error message to the users based on the error type. The error type enum is a custom error that collects the issues around
     * login in one place.
     *
     * @param error Object containing the error type that occurred during the login flow
     */
    fun showError(error: TokenError) {
        // Types not listed here fall through to the contact-support message in the else branch.
        when (error.errorType) {
            TokenError.Type.IO_ERROR -> showErrorAlert(
                R.string.authtoken_login_error_heading_couldnt_login,
                R.string.authtoken_login_io_error
            )

            TokenError.Type.TIMEOUT -> showErrorAlert(
                R.string.authtoken_login_error_heading_couldnt_login,
                R.string.authtoken_login_timeout_error
            )

            TokenError.Type.NO_CONNECTIVITY -> showErrorAlert(
                R.string.authtoken_login_error_heading_couldnt_login,
                R.string.authtoken_login_instance_no_network_error
            )

            TokenError.Type.WRONG_CREDENTIALS -> showErrorAlert(
                R.string.authtoken_login_wrong_credentials_heading,
                R.string.authtoken_login_wrong_credentials_body
            )

            // Both no-browser cases replace the default OK button with the Play Store text.
            TokenError.Type.NO_BROWSER_FOUND_PERSONAL_PROFILE -> showErrorAlert(
                R.string.authtoken_login_no_browser_heading,
                R.string.authtoken_login_no_browser_body,
                getString(R.string.authtoken_login_no_browser_open_play_store),
                NO_BROWSER_FOUND
            )

            TokenError.Type.NO_BROWSER_FOUND_WORK_PROFILE -> showErrorAlert(
                R.string.authtoken_login_no_browser_heading,
                R.string.authtoken_login_no_browser_body_work_profile,
                getString(R.string.authtoken_login_no_browser_open_play_store),
                NO_BROWSER_FOUND
            )

            // The string overload is used because the message is formatted with error.html.
            TokenError.Type.EMAIL_MISMATCH -> showErrorAlert(
                getString(R.string.authtoken_login_email_mismatch_heading),
                getString(R.string.authtoken_login_email_mismatch_body, error.html)
            )

            TokenError.Type.STEP_UP_EMAIL_MISMATCH -> showErrorAlert(
                getString(R.string.authtoken_login_email_mismatch_heading),
                getString(R.string.authtoken_login_email_step_up_mismatch_body, error.html)
            )

            TokenError.Type.UNSUPPORTED_BROWSER -> showErrorAlert(
                R.string.authtoken_login_unsupported_browser_heading,
                R.string.authtoken_login_unsupported_browser_body
            )

            TokenError.Type.INVALID_TOKEN_ERROR -> showErrorAlert(
                R.string.authtoken_login_error_heading_couldnt_login,
                R.string.authtoken_login_generic_try_again_error_body
            )

            TokenError.Type.APP_TRUST_BAD_REQUEST -> showErrorAlert(
                R.string.authtoken_login_error_heading_couldnt_login,
                R.string.authtoken_login_app_trust_bad_request_message
            )
            TokenError.Type.APP_TRUST_VALIDATION_FAILED -> showErrorAlert(
                R.string.authtoken_login_error_heading_couldnt_login,
                R.string.authtoken_login_app_trust_bad_request_integrity_failure_message
            )
            TokenError.Type.APP_TRUST_PLAY_STORE_UNAVAILABLE -> showErrorAlert(
                R.string.authtoken_login_error_heading_couldnt_login,
                R.string.authtoken_login_app_trust_google_play_store_unavailable_message
            )
            TokenError.Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE -> showErrorAlert(
                R.string.authtoken_login_error_heading_couldnt_login,
                R.string.authtoken_login_app_trust_google_play_service_unavailable_message
            )
            // An outdated Play Store shows the same message as an unavailable Play service.
            TokenError.Type.APP_TRUST_PLAY_STORE_OUTDATED -> showErrorAlert(
                R.string.authtoken_login_error_heading_couldnt_login,
                R.string.authtoken_login_app_trust_google_play_service_unavailable_message
            )

            else -> showErrorAlert(
                R.string.authtoken_login_error_heading_contact_support,
                R.string.authtoken_login_unknown_error_body
            )
        }
    }

    /**
     * @param titleResId The String resource id for the title
     * @param messageResId The String resource id for the message
     * @param positiveButtonText The string that is displayed in the Positive button
     * @param dialogId Id that gets passed around in the callbacks. This will help in understanding which dialog is triggering the callbacks
     * in the [LoginErrorDialogFragment.Listener]
     */
    protected fun showErrorAlert(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        positiveButtonText: String? = null,
        dialogId: String? = null
    ) {
        // The title is resolved as a plain String, while getText keeps any styling in the message
        // resource.
        showErrorAlert(getString(titleResId), getText(messageResId), positiveButtonText, dialogId)
    }

    /**
     * @param title The title String to be displayed
     * @param message The message String to be displayed
     * @param positiveButtonText The string that is displayed in the Positive button
     * @param dialogId Id that gets passed around in the callbacks. This will help in understanding which dialog is triggering the callbacks
     */
    protected fun showErrorAlert(title: String, message: CharSequence, positiveButtonText: String? = null, dialogId: String? = null) {
        if (isFinishing) {
            // Can get an IllegalStateException if the Activity is finishing/destroyed
            return
        }

        var loginErrorDialog: LoginErrorDialogFragment? =
            supportFragmentManager.findFragmentByTag("LoginErrorDialogFragment") as LoginErrorDialogFragment?

        if (loginErrorDialog != null) {
            // The old dialog is removed synchronously before the new one is added, so at most one
            // fragment holds the tag.
            loginErrorDialog.setForceRemove()
            supportFragmentManager.beginTransaction().remove(loginErrorDialog).commitNowAllowingStateLoss()
        }

        loginErrorDialog = LoginErrorDialogFragment()

        loginErrorDialog.setDialogId(dialogId)
            .setTitleRes(title)
            .setMessageRes(message)
            .setPositiveButtonTextRes(positiveButtonText ?: getString(R.string.authtoken_ok))

        // This commit is not immediate, so a lookup by tag straight after this call may not find
        // the new dialog yet.
        supportFragmentManager.beginTransaction().add(loginErrorDialog, "LoginErrorDialogFragment").commitAllowingStateLoss()
    }

    /**
     * Override this in subclasses
     */
    override fun onPositiveErrorDialogButtonClicked(dialogId: String?) {
        // Do nothing by default
    }

    /**
     * Override this in subclasses
     */
    override fun onUserDismissedDialog() {
        // no-op
    }

    /**
     * Replaces any visible consent dialog with a new one. The id is passed back in the onConsent
     * callbacks so subclasses can tell dialogs apart.
     */
    protected fun showConsentAlert(
        id: String,
        title: String,
        message: CharSequence,
        positiveButtonText: String,
        negativeButtonText: String? = null,
        isDialogCancelable: Boolean = false
    ) {
        if (isFinishing) {
            // Can get an IllegalStateException if the Activity is finishing/destroyed
            return
        }

        // Typed as DialogFragment so the result of newInstance can be assigned to the same
        // variable below.
        var userConsentFragment: DialogFragment? =
            supportFragmentManager.findFragmentByTag("UserConsentFragment") as UserConsentFragment?
        if (userConsentFragment != null) {
            (userConsentFragment as? UserConsentFragment)?.setForceRemove()
            supportFragmentManager.beginTransaction().remove(userConsentFragment).commitNowAllowingStateLoss()
        }
        userConsentFragment = UserConsentFragment.newInstance(id, title, message, positiveButtonText, negativeButtonText, isDialogCancelable)
        supportFragmentManager.beginTransaction().add(userConsentFragment, "UserConsentFragment")
            .commitAllowingStateLoss()
    }

    /**
     * These callbacks do nothing by default. Subclasses that show consent dialogs override the
     * ones they need.
     */
    override fun onConsentPositiveButtonClicked(id: String) {
        // Do nothing by default
    }

    override fun onConsentNegativeButtonClicked(id: String) {
        // Do nothing by default
    }

    override fun onConsentUserDismissedDialog(id: String) {
        // Do nothing by default
    }
}
