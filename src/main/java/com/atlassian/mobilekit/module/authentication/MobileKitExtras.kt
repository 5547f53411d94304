/*
 * Defines the Intent extra keys and activity result codes that the authentication screens and
 * their callers share, grouped by flow: login, site selection, and the verify-email, invitation,
 * password-reset and site-is-ready processes. A caller puts values under these keys when it builds
 * an Intent. The receiving side wraps that Intent in a MobileKitExtras and reads the values back
 * through typed getters. When a flow finishes, the caller compares the returned result code
 * against the constants of the flow it started.
 */
package com.atlassian.mobilekit.module.authentication

import android.app.Activity
import android.content.Intent
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

/**
 * Keeps only the wrapped Intent and copies nothing out of it, so the getters read whatever extras
 * the Intent holds at that moment.
 */
class MobileKitExtras(private val intent: Intent) {

    object Login {
        const val EXTRAS_LOGIN_ACCOUNT_LOCAL_ID = "EXTRAS_LOGIN_ACCOUNT_LOCAL_ID"
        const val EXTRAS_LOGIN_ACCOUNT_REMOTE_ID = "EXTRAS_LOGIN_ACCOUNT_REMOTE_ID"

        /**
         * Success and cancel reuse the platform's RESULT_OK (-1) and RESULT_CANCELED (0), so the
         * standard values mean the same thing here; the custom codes 1001 to 1003 do not collide
         * with them.
         */
        const val RESULT_CODE_LOGIN_SUCCESSFUL = Activity.RESULT_OK
        const val RESULT_CODE_LOGIN_CANCELED = Activity.RESULT_CANCELED
        const val RESULT_CODE_LOGIN_ERROR = 1001
        const val RESULT_CODE_LOGIN_ACCOUNT_ALREADY_EXISTS = 1002
        const val RESULT_CODE_LOGIN_RESET_REQUESTED = 1003
    }

    object SelectSites {
        const val EXTRAS_ACCOUNT_ID = "EXTRAS_ACCOUNT_ID"

        @Deprecated("Use EXTRAS_WORKSPACES instead")
        const val EXTRAS_SITE = "EXTRAS_SITE"

        const val EXTRAS_WORKSPACES = "EXTRAS_WORKSPACES"

        const val EXTRAS_UPDATE_SITES_FROM_SERVER = "EXTRAS_UPDATE_SITES_FROM_SERVER"

        /**
         * Two int choices for the navigation icon. They sit beside EXTRAS_NAVIGATION_ICON, which
         * has no getter in this class.
         */
        const val NAVIGATION_ICON_ARROW = 0
        const val NAVIGATION_ICON_CLOSE = 1
        const val EXTRAS_NAVIGATION_ICON = "EXTRAS_NAVIGATION_ICON"

        const val RESULT_CODE_OK = Activity.RESULT_OK
        /**
         * Site selection uses its own small range, 10 to 14, alongside RESULT_OK for a successful
         * selection.
         */
        const val RESULT_CODE_NOTHING_SELECTED = 10
        const val RESULT_CODE_ACCOUNT_NOT_FOUND = 11
        const val RESULT_CODE_ACCOUNT_LOADING_ERROR = 12
        const val RESULT_CODE_INVALID_CREDENTIAL_ERROR = 13
        const val RESULT_CODE_NO_SITE_FOUND = 14
    }

    object ProcessVerifyEmail {
        const val EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID = "EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID"
        const val EXTRAS_VERIFY_EMAIL_ACCOUNT_REMOTE_ID = "EXTRAS_VERIFY_EMAIL_ACCOUNT_REMOTE_ID"

        const val RESULT_CODE_VERIFY_EMAIL_PROCESS_SUCCESSFUL = Activity.RESULT_OK
        const val RESULT_CODE_VERIFY_EMAIL_PROCESS_CANCELED = Activity.RESULT_CANCELED
        /**
         * The values 1002 and 1003 repeat across flows with different meanings: 1003 means reset
         * requested for Login but failure here. A code can only be read correctly together with
         * the flow that returned it.
         */
        const val RESULT_CODE_VERIFY_EMAIL_ACCOUNT_ALREADY_EXISTS = 1002
        const val RESULT_CODE_VERIFY_EMAIL_PROCESS_FAILED = 1003
    }

    object ProcessInvitation {
        const val EXTRAS_INVITATION_ACCOUNT_LOCAL_ID = "EXTRAS_INVITATION_ACCOUNT_LOCAL_ID"
        const val EXTRAS_INVITATION_CONTINUE_URL = "EXTRAS_INVITATION_CONTINUE_URL"

        const val EXTRAS_INVITATION_ACCOUNT_REMOTE_ID = "EXTRAS_INVITATION_ACCOUNT_REMOTE_ID"

        const val RESULT_CODE_INVITATION_PROCESS_SUCCESSFUL = Activity.RESULT_OK
        const val RESULT_CODE_INVITATION_PROCESS_CANCELED = Activity.RESULT_CANCELED
        const val RESULT_CODE_INVITATION_ACCOUNT_ALREADY_EXISTS = 1002
        const val RESULT_CODE_INVITATION_PROCESS_FAILED = 1003
    }

    object ProcessPasswordReset {
        const val EXTRAS_PASSWORD_RESET_ACCOUNT_LOCAL_ID = "EXTRAS_PASSWORD_RESET_ACCOUNT_LOCAL_ID"

        const val EXTRAS_PASSWORD_RESET_ACCOUNT_REMOTE_ID = "EXTRAS_PASSWORD_RESET_ACCOUNT_REMOTE_ID"

        const val RESULT_CODE_PASSWORD_RESET_PROCESS_SUCCESSFUL = Activity.RESULT_OK
        const val RESULT_CODE_PASSWORD_RESET_PROCESS_CANCELED = Activity.RESULT_CANCELED
        const val RESULT_CODE_PASSWORD_RESET_ACCOUNT_ALREADY_EXISTS = 1002
        const val RESULT_CODE_PASSWORD_RESET_PROCESS_FAILED = 1003
    }

    object ProcessSiteIsReadyEmail {
        const val EXTRAS_SITE_IS_READY_ACCOUNT_LOCAL_ID = "EXTRAS_SITE_IS_READY_ACCOUNT_LOCAL_ID"
        const val EXTRAS_SITE_IS_READY_ACCOUNT_REMOTE_ID = "EXTRAS_SITE_IS_READY_ACCOUNT_REMOTE_ID"

        const val RESULT_CODE_SITE_IS_READY_PROCESS_SUCCESSFUL = Activity.RESULT_OK
        const val RESULT_CODE_SITE_IS_READY_EMAIL_ACCOUNT_ALREADY_EXISTS = 1002
        const val RESULT_CODE_SITE_IS_READY_PROCESS_FAILED = 1003
    }

    /**
     * Each getter reads the Intent again on every access and returns null when its key is absent.
     */
    val sitesAccountId: String?
        get() = intent.getStringExtra(SelectSites.EXTRAS_ACCOUNT_ID)

    /**
     * Reads a single workspace under the deprecated EXTRAS_SITE key. The workspaces list below
     * replaces it.
     */
    @Deprecated("Use workspaces instead")
    val site: AuthWorkspace?
        get() = intent.getParcelableExtra(SelectSites.EXTRAS_SITE)

    /**
     * The sender must put an ArrayList of AuthWorkspace under EXTRAS_WORKSPACES for this to return
     * a list. A missing extra gives null rather than an empty list.
     */
    val workspaces: List<AuthWorkspace>?
        get() = intent.getParcelableArrayListExtra(SelectSites.EXTRAS_WORKSPACES)

    val loginAccountLocalId: String?
        get() = intent.getStringExtra(Login.EXTRAS_LOGIN_ACCOUNT_LOCAL_ID)

    val invitationAccountLocalId: String?
        get() = intent.getStringExtra(ProcessInvitation.EXTRAS_INVITATION_ACCOUNT_LOCAL_ID)

    val invitationContinueUrl: String?
        get() = intent.getStringExtra(ProcessInvitation.EXTRAS_INVITATION_CONTINUE_URL)

    val verifyEmailAccountLocalId: String?
        get() = intent.getStringExtra(ProcessVerifyEmail.EXTRAS_VERIFY_EMAIL_ACCOUNT_LOCAL_ID)

    val siteIsReadyAccountLocalId: String?
        get() = intent.getStringExtra(ProcessSiteIsReadyEmail.EXTRAS_SITE_IS_READY_ACCOUNT_LOCAL_ID)

    companion object {
        // JvmStatic lets Java callers write MobileKitExtras.newInstance(intent); this is
        // equivalent to calling the constructor.
        @JvmStatic
        fun newInstance(intent: Intent): MobileKitExtras {
            return MobileKitExtras(intent)
        }
    }
}
