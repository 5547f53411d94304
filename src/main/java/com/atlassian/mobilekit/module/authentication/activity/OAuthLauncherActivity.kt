/*
 * Runs an OAuth login with no screen of its own. It implements LoginMvpView but leaves every
 * screen-update method empty, so its only work is to start OAuth, and native sign-up when the
 * presenter asks, and then return the result. The start helper packs the environment, optional
 * base URI, flow type, OpenID params and local id into the intent. createPresenter reads the
 * environment, and onCreated reads the other three into fields that startOAuthLogin later passes
 * to startOAuth. Child results come back under private request codes to the presenter, and
 * finishLogin returns the ids under the same extra keys as LoginActivity.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.openid.OpenIdOptionalParams
import com.atlassian.mobilekit.module.authentication.presenter.LoginMvpView
import com.atlassian.mobilekit.module.authentication.presenter.OAuthLauncherPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.OAuthFlowType

class OAuthLauncherActivity : AbsAuthActivity<LoginMvpView, OAuthLauncherPresenter>(), LoginMvpView {

    /**
     * These three fields are null until onCreated runs. They stay null when start was called
     * without the matching argument, and startOAuthLogin passes them on as they are.
     */
    private var optionalParams: OpenIdOptionalParams? = null
    private var oauthFlowType: OAuthFlowType? = null
    private var baseUri: Uri? = null

    override fun createPresenter(savedInstanceState: Bundle?): OAuthLauncherPresenter {
        // The cast throws if KEY_ENV is absent or holds some other type, so the activity must be
        // launched with an environment, as start does.
        val env = intent.getSerializableExtra(KEY_ENV) as AuthEnvironment
        return OAuthLauncherPresenter(savedInstanceState, env)
    }

    override fun getMvpView(): LoginMvpView = this

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
        // Each extra read here was written by start under the same key. An argument start received
        // as null comes back as null.
        baseUri = intent.getParcelableExtra(KEY_BASE_URI)
        optionalParams = intent.getParcelableExtra(KEY_OPT_PARAMS)
        oauthFlowType = intent.getParcelableExtra(KEY_OAUTH_FLOW_TYPE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Uses its own codes, 11023 and 11024, which differ from the ones LoginActivity uses for
        // the same two kinds of child flow.
        if (requestCode == OAUTH_SIGNUP_REQUEST_ID) {
            presenter.handleSignupResult(resultCode, data)
        } else if (requestCode == OAUTH_LOGIN_REQUEST_ID) {
            presenter.handleOAuthResult(resultCode, data)
        }
    }

    override fun startOAuthLogin(authTokenModuleApi: AuthTokenModuleApi, authEnvironment: AuthEnvironment) {
        // Unlike LoginActivity, also forwards the flow type, base URI and OpenID params taken from
        // the launching intent.
        authTokenModuleApi.startOAuth(Launcher.from(this), authEnvironment, OAUTH_LOGIN_REQUEST_ID, oauthFlowType, baseUri, optionalParams)
    }

    override fun getSignInConfig(): AuthSignInConfig {
        // Returns a builder default with no options set, because this activity receives no sign-in
        // config in its intent.
        return AuthSignInConfig.Builder().build()
    }

    override fun startNativeSignup(localAccountId: String, selectedDomain: DomainEntry, accountType: AuthAccountType,
                                   authToken: AuthToken?, fromLogin: Boolean) {
        // OAUTH_SIGNUP_REQUEST_ID routes the sign-up result back to handleSignupResult.
        startActivityForResult(SignUpActivity.createNewIntent(this, localAccountId, selectedDomain, accountType, authToken, fromLogin),
                OAUTH_SIGNUP_REQUEST_ID)
    }

    override fun finishLogin(resultCode: Int, localId: String, remoteId: String?) {
        // Same result layout and literal keys as LoginActivity.finishLogin, so callers can read
        // either activity's result the same way.
        val intent = Intent().apply {
            putExtra("EXTRAS_LOGIN_ACCOUNT_LOCAL_ID", localId)
            putExtra("EXTRAS_LOGIN_ACCOUNT_REMOTE_ID", remoteId)
        }

        setResult(resultCode, intent)
        finish()
    }

    override fun onBackPressed() {
        // Back is reported to the presenter as a cancelled OAuth login instead of closing the
        // activity directly.
        presenter.onOAuthLoginCanceled()
    }

    /**
     * This and the empty methods below ignore the presenter's screen updates, because there is no
     * login UI to change.
     */
    override fun showInitLoginView() {}

    override fun showEnvOptions(items: ArrayList<String>, selPos: Int) {}

    override fun setEnvIconVisibility(visible: Boolean) {}

    override fun showLoginProgress(isActive: Boolean) {}

    override fun updateSignUpFlag(signUpFlag: Boolean) {}

    override fun showForcedDialog(forcedDialogMessage: String) {}

    companion object {

        const val KEY_LOCAL_ACCOUNT_ID = "KEY_LOCAL_ACCOUNT_ID"
        const val KEY_ENV = "KEY_ENV"
        private const val OAUTH_LOGIN_REQUEST_ID = 11023
        private const val OAUTH_SIGNUP_REQUEST_ID = 11024
        const val KEY_BASE_URI = "KEY_BASE_URI"
        const val KEY_OAUTH_FLOW_TYPE = "KEY_OAUTH_FLOW_TYPE"
        const val KEY_OPT_PARAMS = "KEY_OPT_PARAMS"

        @JvmStatic
        fun start(
                launcher: Launcher,
                env: AuthEnvironment,
                requestCode: Int,
                localId: String,
                baseUri: Uri? = null,
                oauthFlowType: OAuthFlowType? = null,
                optParams: OpenIdOptionalParams? = null
        ) {
            // Null optional arguments are put as null extras, which onCreated then reads back as
            // null.
            val intent = Intent(launcher.context, OAuthLauncherActivity::class.java).apply {
                putExtra(KEY_ENV, env)
                putExtra(KEY_BASE_URI, baseUri)
                putExtra(KEY_OPT_PARAMS, optParams)
                putExtra(KEY_OAUTH_FLOW_TYPE, oauthFlowType)
                putExtra(KEY_LOCAL_ACCOUNT_ID, localId)
            }

            // The caller's requestCode goes to the launcher and is separate from the private codes
            // this activity uses for its own children.
            launcher.launch(intent, requestCode)
        }

    }
}
