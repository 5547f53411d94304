/*
 * Hosts an OAuth login, with optional native sign-up, for one local account id, driven by
 * OAuthLoginViewModel. onCreate reads the extras that newIntent packs, asks the view model for a
 * stream of LoginStep values, and renders each step in processChange. A step may launch the OAuth
 * flow through AuthTokenModuleApi, launch SignUpView for a result, toggle the loading indicator,
 * show an error, or return a result and finish. Results from launched screens come back through
 * onActivityResult and are routed to the view model by request code, which then emits the next
 * step.
 */
package com.atlassian.mobilekit.module.authentication.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.repository.login.FlowCompleted
import com.atlassian.mobilekit.module.authentication.repository.login.LoadSitesAndProfile
import com.atlassian.mobilekit.module.authentication.repository.login.OAuthLoginData
import com.atlassian.mobilekit.module.authentication.repository.login.ShowError
import com.atlassian.mobilekit.module.authentication.repository.login.StartLogin
import com.atlassian.mobilekit.module.authentication.repository.login.StartSignUp
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType
import com.atlassian.mobilekit.module.authentication.viewmodel.LoginStep
import com.atlassian.mobilekit.module.authentication.viewmodel.OAuthLoginViewModel
import com.atlassian.mobilekit.module.authentication.viewmodel.ViewModelProviderFactory
import javax.inject.Inject

class OAuthLoginView : AbsAuthView() {

    /**
     * Runs during DiInjector.inject in onCreate and fetches the activity-scoped view model,
     * creating it only if none survives from an earlier instance.
     */
    @Inject
    fun inject(factory: ViewModelProviderFactory) {
        viewModel = ViewModelProvider(this, factory).get(OAuthLoginViewModel::class.java)
    }

    /**
     * Set from the intent in onCreate; passed to the view model and to SignUpView.
     */
    internal var requestId: String? = null

    private lateinit var viewModel: OAuthLoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs first so the lateinit viewModel is set before it is restored and observed below;
        // touching it earlier would throw.
        DiInjector.inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.auth_activity_new_login)

        // A missing id aborts creation with IllegalArgumentException.
        requestId = intent.getStringExtra(KEY_LOCAL_ACCOUNT_ID)
            ?: throw IllegalArgumentException("localId Intent is null")

        // These extras come from newIntent; baseUri, optParams and the flow type may be null, and
        // sign-up is off when the flag is absent.
        val env = intent.getSerializableExtra(KEY_ENV) as AuthEnvironment
        val baseUri = intent.getParcelableExtra<Uri>(KEY_BASE_URI)
        val optParams = intent.getParcelableExtra<OpenIdOptionalParams>(KEY_OPT_PARAMS)
        val oauthFlowType = intent.getParcelableExtra<OAuthFlowType>(KEY_OAUTH_FLOW_TYPE)
        val signUpEnabled = intent.getBooleanExtra(KEY_SIGNUP_ENABLED, false)

        if (requestId == null) {
            finish()
            return
        }

        // Restored before getFlowData so the flow resumes from saved progress rather than starting
        // over.
        viewModel.restoreInstanceState(savedInstanceState)
        // With this activity as lifecycle owner, steps arrive only while it is started, and
        // observation ends when it is destroyed.
        viewModel
            .getFlowData(
                requestId!!,
                signUpEnabled,
                OAuthLoginData(env, baseUri, oauthFlowType, optParams)
            )
            .observe(this, { step ->
                processChange(step!!)
            })
    }

    /**
     * The view model writes its state into the bundle before the base class saves its own.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewModel.onSaveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    /**
     * The view model is told first; the base handling may then finish the activity.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // These codes match the ones used to launch login and sign-up; results with any other code
        // are ignored.
        when (requestCode) {
            OAUTH_SIGNUP_REQUEST_ID -> viewModel.handleSignUpResult(resultCode, data)
            OAUTH_LOGIN_REQUEST_ID -> viewModel.handleOAuthResult(resultCode, data)
        }
    }

    private fun processChange(step: LoginStep) {
        // Steps that arrive while closing are dropped, so no new screen is launched and no result
        // is set after finish.
        if (isFinishing || isDestroyed) return

        val status = step.status
        // LoadSitesAndProfile only shows the spinner; ShowError and FlowCompleted hide it before
        // acting. Any other status does nothing.
        when {
            status is StartLogin -> startOAuthLogin(step.authTokenModuleApi, status.oauthLoginData)
            status is StartSignUp -> startNativeSignUp(status.selectedDomain, status.authToken, status.fromLogin)
            status is LoadSitesAndProfile -> toggleLoading(R.string.auth_loading, true)
            status is ShowError -> {
                toggleLoading(R.string.auth_loading, false)
                showError(status.productName, status.errorType)
            }
            status is FlowCompleted -> {
                toggleLoading(R.string.auth_loading, false)
                finishLogin(status.resultCode, status.accountLocalId, status.accountRemoteId)
            }
        }
    }

    /**
     * env must be non-null here or the !! throws. The OAuth result returns through
     * onActivityResult under OAUTH_LOGIN_REQUEST_ID.
     */
    private fun startOAuthLogin(
        authTokenModuleApi: AuthTokenModuleApi,
        oauthLoginData: OAuthLoginData
    ) {
        authTokenModuleApi.startOAuth(
            Launcher.from(this),
            oauthLoginData.env!!,
            OAUTH_LOGIN_REQUEST_ID,
            oauthLoginData.oauthFlowType,
            oauthLoginData.baseUri,
            oauthLoginData.optParams
        )
        // Called after the launch so the view model records that login is already in progress.
        viewModel.loginStarted()
    }

    /**
     * Opens SignUpView for an OAuth account; its result returns under OAUTH_SIGNUP_REQUEST_ID and
     * goes to handleSignUpResult.
     */
    private fun startNativeSignUp(selectedDomain: DomainEntry, authToken: AuthToken? = null, fromLogin: Boolean) {
        startActivityForResult(
            SignUpView.createNewIntent(
                this,
                requestId!!,
                selectedDomain,
                AuthAccountType.OAUTH,
                authToken,
                fromLogin
            ),
            OAUTH_SIGNUP_REQUEST_ID
        )
        viewModel.signUpStarted()
    }

    /**
     * Returns the step's result code and both account ids under fixed extra keys, then closes;
     * either id may be null.
     */
    private fun finishLogin(resultCode: Int, localId: String?, remoteId: String?) {
        val intent = Intent()
        intent.putExtra("EXTRAS_LOGIN_ACCOUNT_LOCAL_ID", localId)
        intent.putExtra("EXTRAS_LOGIN_ACCOUNT_REMOTE_ID", remoteId)
        setResult(resultCode, intent)
        finish()
    }

    /**
     * The view model decides what follows an acknowledged error or a retry and emits the next
     * step.
     */
    override fun onErrorAcknowledged() {
        viewModel.onErrorAcknowledged()
    }

    override fun retryFailedOperation() {
        viewModel.retryFailedOperation()
    }

    companion object {
        const val KEY_ENV = "KEY_ENV"
        const val KEY_LOCAL_ACCOUNT_ID = "KEY_LOCAL_ACCOUNT_ID"
        const val KEY_SIGNUP_ENABLED = "KEY_SIGNUP_ENABLED"
        const val KEY_OAUTH_FLOW_TYPE = "KEY_OAUTH_FLOW_TYPE"
        const val KEY_BASE_URI = "KEY_BASE_URI"
        const val KEY_OPT_PARAMS = "KEY_OPT_PARAMS"

        /**
         * Distinct codes let onActivityResult tell the login result from the sign-up result.
         */
        private const val OAUTH_LOGIN_REQUEST_ID = 11023
        private const val OAUTH_SIGNUP_REQUEST_ID = 11024

        /**
         * Builds the intent that onCreate reads; omitted optional values are stored as null and
         * come back as null.
         */
        @JvmStatic
        fun newIntent(
            context: Context,
            env: AuthEnvironment,
            localId: String,
            signupEnabled: Boolean,
            baseUri: Uri? = null,
            oauthFlowType: OAuthFlowType? = null,
            optParams: OpenIdOptionalParams? = null
        ): Intent =
            Intent(context, OAuthLoginView::class.java)
                .putExtra(KEY_ENV, env)
                .putExtra(KEY_BASE_URI, baseUri)
                .putExtra(KEY_OPT_PARAMS, optParams)
                .putExtra(KEY_OAUTH_FLOW_TYPE, oauthFlowType)
                .putExtra(KEY_LOCAL_ACCOUNT_ID, localId)
                .putExtra(KEY_SIGNUP_ENABLED, signupEnabled)
    }
}
