/*
 * Runs the signup flow as both an activity and the view of a SignupActivityPresenter.
 * createPresenter reads the domain, account type, login-origin flag and optional token from the
 * launch intent and builds the presenter from them. The presenter then calls back into the view
 * methods, and each of them finishes the activity with a SignupResult code, the localAccountId
 * from the base class and, when one exists, a remote id. OAuth signup is handed to
 * AuthTokenModuleApi under request code 8002, and onActivityResult sends its outcome back to the
 * presenter.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.presenter.SignupActivityMvpView
import com.atlassian.mobilekit.module.authentication.presenter.SignupActivityPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth

class SignUpActivity : AbsSignupActivity<SignupActivityMvpView, SignupActivityPresenter>(),
    SignupActivityMvpView {

    override fun getJoinableSitesStartCode(): Int = JOINABLE_SITES_REQUEST_CODE

    override fun getStartSiteCreationStartCode(): Int = START_SITE_CREATION_REQUEST_CODE

    override fun getMvpView(): SignupActivityMvpView = this

    override fun createPresenter(savedInstanceState: Bundle?): SignupActivityPresenter {
        // A launch intent without KEY_DOMAIN throws here, so the presenter is never created.
        val domain =
            intent.getParcelableExtra<DomainEntry?>(KEY_DOMAIN) ?: throw IllegalArgumentException()
        // If the extra is absent, the null result cannot be cast to the non-null AuthAccountType
        // and the cast throws.
        val accountType = intent.getSerializableExtra(KEY_AUTH_ACCOUNT_TYPE) as AuthAccountType
        val fromLogin = intent.getBooleanExtra(KEY_SIGNUP_FLOW_FROM_LOGIN, false)
        // The token may be null, since createNewIntent defaults authToken to null.
        val authToken = intent.getParcelableExtra<AuthToken>(KEY_AUTH_TOKEN)
        return SignupActivityPresenter(savedInstanceState, domain, accountType, fromLogin, authToken)
    }

    /**
     * Builds the result intent, sets it, and closes the activity, so each view callback that calls
     * this is terminal. The remote id extra is added only when it is non-null, so callers that
     * read it with getRemoteId must expect a missing value on the failure and cancel paths.
     */
    private fun finishProcessSignupTask(
        result: Int,
        localId: String,
        remoteId: String?,
        email: String? = null
    ) {
        val resultIntent = Intent().apply {
            putExtra(SignupResult.EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID, localId)
            remoteId?.let {
                putExtra(SignupResult.EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID, it)
            }
        }
        setResult(result, resultIntent)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Site-creation and joinable-sites codes come from overridable getters, while the OAuth
        // code is a constant. Both checks run, and then super is still called, so the base class
        // sees every result as well.
        when (requestCode) {
            getStartSiteCreationStartCode() -> handleStartSiteCreationResult(resultCode, data)
            getJoinableSitesStartCode() -> handleJoinableSitesResult(resultCode, data)
        }
        when (requestCode) {
            OAUTH_SIGNUP_REQUEST_ID -> handleOAuthSignupResult(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The only non-success result that carries a remote id, namely the id the presenter passes for
     * the existing account.
     */
    override fun signupFailedWithAccountExists(localId: String, remoteId: String) =
        finishProcessSignupTask(SignupResult.RESULT_CODE_SIGNUP_ACCOUNT_ALREADY_EXISTS, localAccountId, remoteId)

    /**
     * This and the three cancel and failure variants below pass null, so no remote id extra is
     * written.
     */
    override fun signupFailed() =
        finishProcessSignupTask(SignupResult.RESULT_CODE_SIGNUP_PROCESS_FAILED, localAccountId, null)

    override fun signupFailedPostPartialAccountCreation() =
        finishProcessSignupTask(SignupResult.RESULT_CODE_SIGNUP_PROCESS_FAILED_POST_PARTIAL_ACCOUNT_CREATION, localAccountId, null)

    override fun signupCanceled() =
        finishProcessSignupTask(SignupResult.RESULT_CODE_SIGNUP_PROCESS_CANCELED, localAccountId, null)

    override fun signupCanceledPostPartialAccountCreation() =
        finishProcessSignupTask(SignupResult.RESULT_CODE_SIGNUP_PROCESS_CANCELED_POST_PARTIAL_ACCOUNT_CREATION, localAccountId, null)

    override fun finishSignup(accountRemoteId: String) =
        finishProcessSignupTask(SignupResult.RESULT_CODE_SIGNUP_PROCESS_SUCCESSFUL, localAccountId, accountRemoteId)

    override fun showSignupWithOAuthView(authTokenModuleApi: AuthTokenModuleApi, authEnvironment: AuthEnvironment) {
        // Passing Launcher.from(this) with OAUTH_SIGNUP_REQUEST_ID makes the outcome arrive at
        // this activity's onActivityResult, which routes it to handleOAuthSignupResult.
        authTokenModuleApi.startSignup(Launcher.from(this), authEnvironment = authEnvironment, requestCode = OAUTH_SIGNUP_REQUEST_ID)
    }

    // 4001: signup succeeded, 4002: signup failed, 4003: signup canceled
    private fun handleOAuthSignupResult(resultCode: Int, result: Intent?) {
        when (resultCode) {
            // A success code without data counts as a failure. Success data that lacks the tokens
            // extra throws instead.
            4001 -> if (result != null) {
                val tokens: AuthTokenOAuth = result.getParcelableExtra("KEY_EXTRAS_OAUTH_TOKENS") ?: throw IllegalArgumentException()
                presenter.onOAuthSignupResult(tokens)
            } else {
                presenter.onOAuthSignupFailed()
            }
            4002 -> presenter.onOAuthSignupFailed()
            // A plain RESULT_CANCELED, for example from the back button, is handled the same as
            // 4003. Any other code is ignored and the presenter is not notified.
            Activity.RESULT_CANCELED, 4003 -> presenter.onOAuthSignupCanceled()
        }
    }

    companion object {
        /**
         * The three request codes differ, so onActivityResult can tell which flow returned.
         */
        const val JOINABLE_SITES_REQUEST_CODE = 6001
        const val START_SITE_CREATION_REQUEST_CODE = 5001
        const val OAUTH_SIGNUP_REQUEST_ID = 8002
        const val KEY_DOMAIN = "KEY_DOMAIN"
        const val KEY_AUTH_ACCOUNT_TYPE = "KEY_AUTH_ACCOUNT_TYPE"
        const val KEY_AUTH_TOKEN = "KEY_AUTH_TOKEN"
        const val KEY_SIGNUP_FLOW_FROM_LOGIN = "KEY_SIGNUP_FLOW_FROM_LOGIN"

        /**
         * To be used by dependent modules to create a new signup intent
         */
        @JvmStatic
        fun createNewIntent(context: Context, localAccountId: String, domain: DomainEntry, accountType: AuthAccountType, authToken: AuthToken? = null, fromLogin: Boolean): Intent = Intent(context, SignUpActivity::class.java).apply {
            // The local id key is a literal string, not one of the constants below.
            putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
            putExtra(KEY_DOMAIN, domain)
            putExtra(KEY_AUTH_ACCOUNT_TYPE, accountType)
            putExtra(KEY_AUTH_TOKEN, authToken)
            putExtra(KEY_SIGNUP_FLOW_FROM_LOGIN, fromLogin)
        }

        /**
         * for test method purpose
         */
        @JvmStatic
        fun createNewTestIntent(
            localAccountId: String,
            domain: DomainEntry,
            accountType: AuthAccountType,
            token: String? = null,
            fromLogin: Boolean = false
        ): Intent = Intent().apply {
            putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
            putExtra(KEY_DOMAIN, domain)
            putExtra(KEY_AUTH_ACCOUNT_TYPE, accountType)
            putExtra(KEY_AUTH_TOKEN, token)
            putExtra(KEY_SIGNUP_FLOW_FROM_LOGIN, fromLogin)
        }

        interface SignupResult {
            companion object {
                /**
                 * Result codes 1001 to 1006 are passed to setResult by finishProcessSignupTask.
                 */
                const val RESULT_CODE_SIGNUP_PROCESS_SUCCESSFUL = 1001
                const val RESULT_CODE_SIGNUP_PROCESS_FAILED = 1002
                const val RESULT_CODE_SIGNUP_PROCESS_CANCELED = 1003
                const val RESULT_CODE_SIGNUP_ACCOUNT_ALREADY_EXISTS = 1004
                const val RESULT_CODE_SIGNUP_PROCESS_CANCELED_POST_PARTIAL_ACCOUNT_CREATION =
                    1005
                const val RESULT_CODE_SIGNUP_PROCESS_FAILED_POST_PARTIAL_ACCOUNT_CREATION = 1006

                const val EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID = "EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID"
                const val EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID = "EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID"

                /**
                 * Every result from finishProcessSignupTask includes the local id, so this throws
                 * only on intents that did not come from it.
                 */
                fun getLocalId(intent: Intent): String = intent.getStringExtra(EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID)
                    ?: throw IllegalArgumentException()

                /**
                 * Only the success and account-exists results carry a remote id. On any other
                 * result this throws IllegalArgumentException.
                 */
                fun getRemoteId(intent: Intent): String = intent.getStringExtra(EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID)
                    ?: throw IllegalArgumentException()
            }
        }
    }
}
