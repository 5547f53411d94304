/*
 * Runs one sign-up flow as an activity, taking its inputs from launch extras and handing the
 * result back through setResult. onCreate injects the view model, reads the local account id, then
 * setupViewModel passes the remaining extras to the view model and observes the steps it emits.
 * processChange maps each step to a UI action: an OAuth sign-up, the joinable-sites or
 * site-creation screens, an error, or finishing. Results from the launched screens come back
 * through onActivityResult and are forwarded to the view model by request code, so those codes
 * must stay distinct.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.repository.signup.ShowSignUpError
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpFlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.signup.SignUpLoadSitesAndProfile
import com.atlassian.mobilekit.module.authentication.repository.signup.StartJoinableSites
import com.atlassian.mobilekit.module.authentication.repository.signup.StartSignUpOAuth
import com.atlassian.mobilekit.module.authentication.repository.signup.StartSiteCreation
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.viewmodel.SignUpStep
import com.atlassian.mobilekit.module.authentication.viewmodel.SignUpViewModel
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory
import javax.inject.Inject

open class SignUpView :
    AbsSignUpView() {

    companion object {
        const val KEY_DOMAIN = "KEY_DOMAIN"
        const val KEY_AUTH_ACCOUNT_TYPE = "KEY_AUTH_ACCOUNT_TYPE"
        const val KEY_AUTH_TOKEN = "KEY_AUTH_TOKEN"
        const val KEY_SIGNUP_FLOW_FROM_LOGIN = "KEY_SIGNUP_FLOW_FROM_LOGIN"

        /**
         * Request code handed to startSignup; onActivityResult matches it to route the OAuth
         * result back to the view model.
         */
        const val OAUTH_SIGNUP_REQUEST_ID = 8002

        /**
         * Differs from JOINABLE_SITES_REQUEST_CODE so that onActivityResult's if/else chain can
         * tell the two results apart.
         */
        const val START_SITE_CREATION_REQUEST_CODE = 5001
        const val JOINABLE_SITES_REQUEST_CODE = 6001

        /**
         * Creates the Intent to pass onto an Android startActivity or startActivityForResult.
         *
         * @param localAccountId the request id of the local account.
         * @param domain domain entry (i.e. bag of config) of the selected domain.
         * @param accountType the sign up auth account type.
         * @param authToken optional auth token to start the flow with, null by default.
         */
        @JvmStatic
        fun createNewIntent(
            context: Context,
            localAccountId: String,
            domain: DomainEntry,
            accountType: AuthAccountType,
            authToken: AuthToken? = null,
            fromLogin: Boolean
        ): Intent {
            // The "KEY_LOCAL_ACCOUNT_ID" literal must match the key onCreate reads, or onCreate
            // throws. Each value stored here is read back in setupViewModel.
            val intent = Intent(context, SignUpView::class.java).apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_DOMAIN, domain)
                putExtra(KEY_AUTH_ACCOUNT_TYPE, accountType)
                putExtra(KEY_AUTH_TOKEN, authToken)
                putExtra(KEY_SIGNUP_FLOW_FROM_LOGIN, fromLogin)
            }
            return intent
        }

        /**
         * Creates the Intent to pass onto an Android startActivity or startActivityForResult.
         *
         * @param localAccountId the request id of the local account.
         * @param domain domain entry (i.e. bag of config) of the selected domain.
         * @param accountType the sign up auth account type.
         * @param token optional auth token to start the flow with, null by default.
         */
        @JvmStatic
        fun createNewTestIntent(
            localAccountId: String,
            domain: DomainEntry,
            accountType: AuthAccountType,
            token: String? = null,
            fromLogin: Boolean = false
        ): Intent {
            // Stores the same extras as createNewIntent but names no target component, and stores
            // the token as a String.
            val intent = Intent().apply {
                putExtra("KEY_LOCAL_ACCOUNT_ID", localAccountId)
                putExtra(KEY_DOMAIN, domain)
                putExtra(KEY_AUTH_ACCOUNT_TYPE, accountType)
                putExtra(KEY_AUTH_TOKEN, token)
                putExtra(KEY_SIGNUP_FLOW_FROM_LOGIN, fromLogin)
            }
            return intent
        }

        /**
         * Keys and result codes for the Intent this activity returns, built in
         * finishProcessSignupTask.
         */
        interface SignupResult {
            companion object {
                const val EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID = "EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID"
                const val EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID = "EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID"

                /**
                 * The values 1001 to 1006 are the resultCode passed to setResult; they come from
                 * SignUpFlowCompleted.resultCode.
                 */
                const val RESULT_CODE_SIGNUP_PROCESS_SUCCESSFUL = 1001

                const val RESULT_CODE_SIGNUP_PROCESS_FAILED = 1002

                const val RESULT_CODE_SIGNUP_PROCESS_CANCELED = 1003

                const val RESULT_CODE_SIGNUP_ACCOUNT_ALREADY_EXISTS = 1004

                const val RESULT_CODE_SIGNUP_PROCESS_CANCELED_POST_PARTIAL_ACCOUNT_CREATION = 1005

                const val RESULT_CODE_SIGNUP_PROCESS_FAILED_POST_PARTIAL_ACCOUNT_CREATION = 1006

                /**
                 * Throws IllegalArgumentException when the extra is missing;
                 * finishProcessSignupTask always puts the local id.
                 */
                fun getLocalId(intent: Intent): String =
                    intent.getStringExtra(EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID)
                        ?: throw IllegalArgumentException("localId Intent is null")

                /**
                 * The remote id is only stored when it is non-null, so this throws for results
                 * that were finished without one.
                 */
                fun getRemoteId(intent: Intent): String =
                    intent.getStringExtra(EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID)
                        ?: throw IllegalArgumentException("remoteId Intent is null")
            }
        }
    }

    override val startSiteCreationStartCode: Int
        get() = START_SITE_CREATION_REQUEST_CODE

    override val joinableSitesStartCode: Int
        get() = JOINABLE_SITES_REQUEST_CODE

    /**
     * Must be assigned by inject(factory) before onCreate reaches setupViewModel or
     * onSaveInstanceState runs; otherwise the lateinit access throws.
     */
    internal open lateinit var viewModel: SignUpViewModel

    @VisibleForTesting
    internal lateinit var requestId: String

    /**
     * Gets the view model from a provider bound to this activity, so it is kept across
     * configuration changes.
     */
    @Inject
    open fun inject(factory: ViewModelProviderFactory) {
        viewModel = ViewModelProvider(this, factory).get(SignUpViewModel::class)
    }

    open fun inject() {
        DiInjector.inject(this)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so viewModel is set before any later step in onCreate uses it.
        inject()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_activity_new_login)
        // Throws IllegalArgumentException if the activity was started without the local account id
        // extra.
        requestId = intent.getStringExtra("KEY_LOCAL_ACCOUNT_ID")
            ?: throw IllegalArgumentException("localId Intent is null")
        if (requestId == null) {
            finish()
            return
        }
        setupViewModel(savedInstanceState)
    }

    /**
     * Pairs with restoreInstanceState in setupViewModel; the view model writes its own state into
     * the same bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * Site-creation and joinable-sites codes are mutually exclusive; the OAuth code is checked
     * separately. super is always called afterward.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == startSiteCreationStartCode) {
            viewModel.handleStartSiteCreationResult(resultCode, data)
        } else if (requestCode == joinableSitesStartCode) {
            viewModel.handleJoinableSitesResult(resultCode, data)
        }
        if (requestCode == OAUTH_SIGNUP_REQUEST_ID) {
            viewModel.handleOAuthSignUpResult(resultCode, data)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onErrorAcknowledged() {
        viewModel.onErrorAcknowledged()
    }

    override fun retryFailedOperation() {
        viewModel.retryFailedOperation()
    }

    /**
     * restoreInstanceState runs before getFlowData, so saved state is in place when the flow data
     * is requested.
     */
    @VisibleForTesting
    open fun setupViewModel(savedInstanceState: Bundle?) {
        viewModel.restoreInstanceState(savedInstanceState)
        // Missing extras fail fast: no domain throws IllegalArgumentException, and no account type
        // throws a NullPointerException from !!. fromLogin defaults to false when absent.
        viewModel.getFlowData(
            requestId,
            intent.getParcelableExtra(KEY_DOMAIN) ?: throw IllegalArgumentException("domain key is null"),
            (intent.getSerializableExtra(KEY_AUTH_ACCOUNT_TYPE)!! as AuthAccountType),
            intent.getParcelableExtra(KEY_AUTH_TOKEN),
            intent.getBooleanExtra(KEY_SIGNUP_FLOW_FROM_LOGIN, false)
        )
            .observe(this) { change ->
                processChange(change!!)
            }
    }

    /**
     * Uses the activity's default factory, unlike inject(factory), which passes the injected one.
     */
    @VisibleForTesting
    fun createViewModelProvider(): ViewModelProvider = ViewModelProvider(this)

    @VisibleForTesting
    internal open fun processChange(signUpStep: SignUpStep) {
        // Steps that arrive while the activity is finishing or destroyed are ignored, so no screen
        // is launched and setResult is not called on a dying activity.
        if (!isFinishing && !isDestroyed) {
            when (signUpStep.status) {
                is StartSignUpOAuth -> {
                    // This helper already calls viewModel.signUpStarted after launching, so the
                    // flow is notified twice for this step.
                    showSignUpWithOAuthView(
                        signUpStep.authTokenModuleApi,
                        signUpStep.status.authEnvironment
                    )
                    // Tells the view model the OAuth launch happened.
                    viewModel.signUpStarted()
                }

                is SignUpLoadSitesAndProfile -> toggleLoading(R.string.auth_loading, true)

                is StartJoinableSites -> {
                    // Loading is hidden before the next screen opens; SignUpLoadSitesAndProfile is
                    // the only step that shows it.
                    toggleLoading(R.string.auth_loading, false)
                    // The screen's result comes back to onActivityResult under
                    // joinableSitesStartCode.
                    startJoinableSites(
                        signUpStep.status.accountLocalId,
                        signUpStep.status.profile,
                        signUpStep.status.selectedDomain
                    )
                    // Tells the view model the joinable-sites screen was launched.
                    viewModel.joinableSitesStarted()
                }

                is StartSiteCreation -> {
                    toggleLoading(R.string.auth_loading, false)
                    // The screen's result comes back to onActivityResult under
                    // startSiteCreationStartCode.
                    startSiteCreation(
                        signUpStep.status.accountLocalId,
                        signUpStep.status.selectedDomain,
                        signUpStep.status.showWarning
                    )
                    // Tells the view model the site-creation screen was launched.
                    viewModel.siteCreationStarted()
                }

                is ShowSignUpError -> {
                    toggleLoading(R.string.auth_loading, false)
                    // Retry and acknowledgement from the error UI go back through
                    // retryFailedOperation and onErrorAcknowledged to the view model.
                    showError(signUpStep.status.productName, signUpStep.status.error.errorType)
                }

                is SignUpFlowCompleted -> {
                    toggleLoading(R.string.auth_loading, false)
                    // Ends the activity, returning the step's result code with the account ids.
                    finishProcessSignupTask(
                        signUpStep.status.resultCode,
                        signUpStep.status.accountLocalId,
                        signUpStep.status.accountRemoteId
                    )
                }
                else -> {}
            }
        }
    }

    private fun showSignUpWithOAuthView(
        authTokenModuleApi: AuthTokenModuleApi,
        authEnvironment: AuthEnvironment
    ) {
        // Launches the OAuth sign-up from this activity under OAUTH_SIGNUP_REQUEST_ID, so its
        // result reaches handleOAuthSignUpResult.
        authTokenModuleApi.startSignup(
            launcher = Launcher.from(this@SignUpView),
            authEnvironment = authEnvironment,
            requestCode = OAUTH_SIGNUP_REQUEST_ID
        )
        viewModel.signUpStarted()
    }

    private fun finishProcessSignupTask(
        resultCode: Int,
        localId: String,
        remoteId: String?
    ) {
        // The local id is always stored. The remote id is stored only when present, e.g. null
        // gives an Intent with just EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID.
        val intent = Intent().apply {
            putExtra(SignupResult.EXTRAS_SIGNUP_ACCOUNT_LOCAL_ID, localId)
            remoteId?.apply {
                putExtra(SignupResult.EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID, this)
            }
        }
        // setResult comes before finish so the caller receives this code and Intent.
        setResult(resultCode, intent)
        finish()
    }
}
