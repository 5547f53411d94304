/*
 * Hosts the interactive sign-in screen as the view half of an MVP pair. Clicks from the init-login
 * and environment-option fragments go to LoginPresenter, and the presenter drives the screen back
 * through the LoginMvpView methods. OAuth and native sign-up run as child activities under
 * distinct request codes, and onActivityResult hands each result to the matching presenter
 * handler. The outcome reaches the caller through finishLogin, which sets a result holding the
 * local and remote account ids and then finishes. The launching intent must carry the sign-in
 * config, as createNewIntent provides.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.idcore.Launcher
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.activity.base.AbsAuthActivity
import com.atlassian.mobilekit.module.authentication.config.model.AuthSignInConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.fragment.EnvOptionsFragment
import com.atlassian.mobilekit.module.authentication.fragment.InitLoginFragment
import com.atlassian.mobilekit.module.authentication.presenter.LoginMvpView
import com.atlassian.mobilekit.module.authentication.presenter.LoginPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi

class LoginActivity : AbsAuthActivity<LoginMvpView, LoginPresenter>(),
    LoginMvpView,
    InitLoginFragment.InitLoginFragmentParent,
    EnvOptionsFragment.EnvOptionsFragmentParent {

    override fun createPresenter(savedInstanceState: Bundle?): LoginPresenter {
        return LoginPresenter(savedInstanceState)
    }

    override fun getMvpView(): LoginMvpView = this

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request code tells the two child flows apart. Any other code gets no presenter call
        // here once the superclass has seen it.
        if (requestCode == SIGNUP_REQUEST_ID) {
            presenter.handleSignupResult(resultCode, data)
        } else if (requestCode == OAUTH_LOGIN_REQUEST_ID) {
            presenter.handleOAuthResult(resultCode, data)
        }
    }

    override fun onDestroy() {
        Sawyer.safe.d(TAG, "destroyed")
        super.onDestroy()
    }

    override fun onLoginClicked() {
        presenter.onLoginClicked()
    }

    override fun onEnvIconClicked() {
        presenter.onEnvOptionsIconClicked()
    }

    override fun onSignUpClicked() {
        presenter.onSignUpClicked()
    }

    override fun onEnvOptionSelected(envDomainStr: String) {
        presenter.onEnvOptionSelected(envDomainStr)
    }

    override fun showInitLoginView() {
        // show login fragment
        val initLoginFragment = InitLoginFragment.newInstance()
        // The fragment is tagged with its simple class name. showLoginProgress, updateSignUpFlag
        // and setEnvIconVisibility find it by that tag, so they do nothing until this has run.
        supportFragmentManager.beginTransaction().add(R.id.fragment_container, initLoginFragment, InitLoginFragment::class.java.simpleName).commit()
    }

    override fun getProductLogo(): Int {
        return presenter.productLogo
    }

    override fun getOnBoardingFrames(): List<OnBoardingFrame> {
        return presenter.onBoardingFrames
    }

    override fun showEnvOptions(items: ArrayList<String>, selPos: Int) {
        // Skips the work once the activity is finishing or destroyed, so no fragment is added to
        // an activity that is going away.
        if (!isFinishing && !isDestroyed) {
            // remove existing fragment, if any
            val existingFrag = supportFragmentManager.findFragmentByTag(EnvOptionsFragment::class.java.simpleName)
            if (existingFrag != null) {
                // Removing the old one first keeps a single options fragment under the tag. The
                // commit runs synchronously, so the removal is done before the add below, and it
                // is allowed even after state has been saved.
                supportFragmentManager.beginTransaction().remove(existingFrag).commitNowAllowingStateLoss()
            }

            val envOptionsFragment = EnvOptionsFragment.newInstance(items, selPos)
            // Added with no container id, so it takes no slot in the layout and is reached only by
            // its tag.
            supportFragmentManager.beginTransaction().add(envOptionsFragment, EnvOptionsFragment::class.java.simpleName).commitNowAllowingStateLoss()
        }
    }

    override fun showLoginProgress(isActive: Boolean) {
        // The as? cast gives null when no fragment has this tag, and the call below is then
        // skipped.
        val fragment = supportFragmentManager.findFragmentByTag(InitLoginFragment::class.java.simpleName) as? InitLoginFragment
        fragment?.showLoginButtonProgress(isActive)
    }

    override fun updateSignUpFlag(signUpFlag: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag(InitLoginFragment::class.java.simpleName) as? InitLoginFragment
        fragment?.updateSignUpFlag(signUpFlag)
    }

    override fun setEnvIconVisibility(visible: Boolean) {
        val fragment = supportFragmentManager.findFragmentByTag(InitLoginFragment::class.java.simpleName) as? InitLoginFragment
        fragment?.envIconVisibility = visible
    }

    override fun startOAuthLogin(authTokenModuleApi: AuthTokenModuleApi, authEnvironment: AuthEnvironment) {
        // Passes OAUTH_LOGIN_REQUEST_ID, the code onActivityResult checks before handing the
        // result to handleOAuthResult.
        authTokenModuleApi.startOAuth(Launcher.from(this), authEnvironment, OAUTH_LOGIN_REQUEST_ID)
    }

    override fun finishLogin(resultCode: Int, localId: String, remoteId: String?) {
        val intent = Intent().apply {
            // These extra keys are literals, and OAuthLauncherActivity uses the same ones; callers
            // reading the result must match them exactly. A null remoteId is stored as a null
            // extra.
            putExtra("EXTRAS_LOGIN_ACCOUNT_LOCAL_ID", localId)
            putExtra("EXTRAS_LOGIN_ACCOUNT_REMOTE_ID", remoteId)
        }

        setResult(resultCode, intent)
        finish()
    }

    override fun getSignInConfig(): AuthSignInConfig {
        // Throws IllegalArgumentException when the intent lacks KEY_SIGN_IN_CONFIG, for example
        // when the activity was started without createNewIntent or createNewTestIntent.
        return intent.getParcelableExtra(KEY_SIGN_IN_CONFIG) ?:
            throw IllegalArgumentException()
    }

    override fun showForcedDialog(forcedDialogMessage: String) {
        val loginLabel = getString(R.string.auth_log_in)
        showErrorAlert(loginLabel, forcedDialogMessage)
    }

    override fun startNativeSignup(localAccountId: String, selectedDomain: DomainEntry, accountType: AuthAccountType,
                                   authToken: AuthToken?, fromLogin: Boolean) {
        // SIGNUP_REQUEST_ID routes this child's result to handleSignupResult in onActivityResult.
        startActivityForResult(SignUpActivity.createNewIntent(this, localAccountId, selectedDomain, accountType, authToken, fromLogin),
                SIGNUP_REQUEST_ID)
    }

    override fun onBackPressed() {
        // super.onBackPressed is not called, so back does not close the activity here. The
        // presenter decides what happens.
        presenter.onBackPressed()
    }

    companion object {

        /**
         * Both factory methods write this extra, but this class never reads it back.
         */
        internal const val KEY_LOCAL_ACCOUNT_ID = "KEY_LOCAL_ACCOUNT_ID"

        internal const val KEY_SIGN_IN_CONFIG = "KEY_SIGN_IN_CONFIG"

        private const val TAG = "LoginActivity"

        const val KEY_SIGN_UP_CANCELLED_RESULT_AVAILABILITY = "KEY_SIGN_UP_CANCELLED_RESULT_AVAILABILITY"

        /**
         * The public API to launch the "Login" activity
         *
         * @param localAccountId  local identifier of the account
         * @param config sign in config
         */
        @JvmStatic
        fun createNewIntent(
                context: Context,
                localAccountId: String,
                config: AuthSignInConfig
        ): Intent {
            // Puts the config into the extra that getSignInConfig later reads, so that method will
            // not throw for intents built here.
            return Intent(context, LoginActivity::class.java).apply {
                putExtra(KEY_LOCAL_ACCOUNT_ID, localAccountId)
                putExtra(KEY_SIGN_IN_CONFIG, config)
            }
        }

        @JvmStatic
        fun createNewTestIntent(
                localAccountId: String,
                config: AuthSignInConfig
        ): Intent {
            // The intent has no target component, so it only carries the same extras that
            // createNewIntent puts in.
            return Intent().apply {
                putExtra(KEY_LOCAL_ACCOUNT_ID, localAccountId)
                putExtra(KEY_SIGN_IN_CONFIG, config)
            }
        }

        /**
         * Request codes for the two child activities, compared in onActivityResult.
         */
        const val SIGNUP_REQUEST_ID = 1001
        const val OAUTH_LOGIN_REQUEST_ID = 5002
    }
}
