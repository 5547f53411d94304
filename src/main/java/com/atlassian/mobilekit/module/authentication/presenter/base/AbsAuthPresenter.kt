/*
 * Shared base for authentication presenters: it keeps the chosen environment domain across saved
 * state, publishes a delayed sign-up configuration, and wraps the account persistence steps of a
 * login. Dependencies arrive in lateinit fields, and authTokenModuleApi is only fetched on a fresh
 * view attach, so it must not be read before the first onAttachView. One second after construction
 * a main-looper runnable pushes the sign-up option into a BehaviorSubject, and
 * getAuthFeatureFlagDelaySubject hands out its first value as a Single. Subclasses supply the
 * state machine, which receives retry, error-acknowledged and back events and is saved and
 * destroyed along with the presenter.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AaToken
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.MobileKitAuth
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.TokenParser
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.AccountAlreadyExistsError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.SignUpOption
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.core.JwtInitializationException
import java.io.UnsupportedEncodingException
import javax.inject.Inject
import rx.Single
import rx.subjects.BehaviorSubject

abstract class AbsAuthPresenter<ViewType : AuthMvpView>(
    protected val savedInstance: Bundle?
) : BasePresenter<ViewType>() {

    @Inject
    internal lateinit var authConfig: AuthConfig

    @Inject
    internal lateinit var authInternal: AuthInternalApi

    @Inject
    internal lateinit var loginUseCase: LoginUseCase

    @Inject
    internal lateinit var authAnalytics: AuthAnalytics

    @Inject
    internal lateinit var mobileKitAuth: MobileKitAuth

    protected lateinit var authTokenModuleApi: AuthTokenModuleApi

    /**
     * Restored from the saved Bundle so a recreated presenter keeps the domain picked earlier;
     * null means the default domain.
     */
    protected var selEnvDomainStr: String? = savedInstance?.getString(KEY_SELECTED_DOMAIN)

    protected abstract fun getStateMachine(): AbsAuthViewStateMachine<*>

    val selectedDomain: DomainEntry
        get() {
            // Throws if externalDomains is empty, since index 0 is read even when a domain string
            // is stored.
            val defaultDomain = authConfig.externalDomains[0]
            return if (selEnvDomainStr == null) {
                defaultDomain
            } else {
                // A stored string that matches no entry in the current config also falls back, so
                // a saved domain missing from config yields externalDomains[0].
                authConfig.findDomainEntry(selEnvDomainStr!!) ?: defaultDomain
            }
        }

    val sessionCookieName: String
        get() = selectedDomain.cookieNames[0]

    val authEnvironment: AuthEnvironment
        get() = selectedDomain.authEnvironment

    /**
     * A BehaviorSubject replays the last value, so subscribers arriving after the runnable has
     * fired still receive the sign-up option.
     */
    internal val authFeatureFlagDelaySubject: BehaviorSubject<Pair<SignUpOption, AuthAccountType>> =
        BehaviorSubject.create()

    fun getAuthFeatureFlagDelaySubject(): Single<Pair<SignUpOption, AuthAccountType>> =
        authFeatureFlagDelaySubject
            .take(1)
            .toSingle()
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)

    private val signUpFlagDelayHandler = Handler(Looper.getMainLooper())

    private val signUpFlagRunnable: Runnable = Runnable {
        // The account type is always OAUTH here; only the sign-up option varies.
        val authType = AuthAccountType.OAUTH
        // isSignUpEnabled is read when the runnable runs, about a second after construction, not
        // when the presenter is built.
        val signUpOption = if (mobileKitAuth.authSettings.isSignUpEnabled) {
            SignUpOption.NATIVE_SIGNUP_ENABLED
        } else {
            SignUpOption.SIGNUP_DISABLED
        }
        authFeatureFlagDelaySubject.onNext(Pair(signUpOption, authType))
    }

    init {
        // Posted during construction on the main looper; onDestroy removes the callback so it
        // cannot fire after the presenter is destroyed.
        signUpFlagDelayHandler.postDelayed(signUpFlagRunnable, SIGNUP_CONFIG_FLAG_DELAY)
    }

    internal fun updateAnalytics(eventProperties: Map<String, Any>) {
        // addingAttributes returns an instance that replaces the field, so every later event
        // carries the added properties.
        authAnalytics = authAnalytics.addingAttributes(eventProperties)
    }

    abstract fun onAccountCreationPersistenceFailed()

    protected fun setSelectedEnvDomain(domain: String?) {
        selEnvDomainStr = domain
    }

    override fun onAttachView(view: ViewType, fromConfigChange: Boolean) {
        super.onAttachView(view, fromConfigChange)
        // On a configuration change the previously fetched token module api is kept rather than
        // fetched again.
        if (!fromConfigChange) {
            authTokenModuleApi = authInternal.getAuthTokenModuleApi()
        }
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        // The state machine and the selected domain go into the same Bundle that the constructor
        // reads back.
        getStateMachine().save(bundle)
        bundle.putString(KEY_SELECTED_DOMAIN, selEnvDomainStr)
    }

    internal fun showError(errorType: ValidationError.Type) {
        view.showError(authConfig.productName, errorType)
    }

    internal fun hideWaitingState() {
        view.hideWaitingState()
    }

    internal fun showWaitingState() {
        view.showWaitingState()
    }

    internal fun toggleLoading(message: Int, on: Boolean) {
        // Only this call checks isAttached; showError, showWaitingState and hideWaitingState touch
        // view directly and expect an attached view.
        if (isAttached) {
            view.toggleLoading(message, on)
        }
    }

    internal fun completeAccountCreation(
        authToken: AuthToken,
        products: List<AuthProduct>,
        profile: AuthAccountProfile,
        getAidFromToken: String
    ): Single<Boolean> {
        // The local id is read from the view when this method is called, before anyone subscribes.
        val localId = view.localAccountId
        return authInternal.completeLogin(
            localId, authToken.toMap(), products, profile, getAidFromToken, authToken.authAccountType, authEnvironment
        ).toSingle()
            .doOnError {
                onAccountCreationPersistenceFailed()
            }.doOnSuccess {
                if (!it) {
                    onAccountCreationPersistenceFailed()
                }
            }.observeOn(mainThreadScheduler)
    }

    internal fun getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(
        authToken: AuthToken,
        allowTokenAuthTypeUpdates: Boolean = true
    ): Single<Pair<SitesAndProfileResponse, AuthToken>> {

        // Read from the view immediately, so the view must be attached when this is called.
        val localId = view.localAccountId
        return authInternal.getSitesAndProfileForAccountBeingLoggedIn(localId, authToken, selectedDomain.authEnvironment)
            .toSingle()
            .flatMap {
                val (response, token) = it

                // A signed-in account with the same remote id means this login is for an account
                // already on the device.
                val accountForRemoteId: AuthAccount? = findSignedInAccount(response.remoteId)

                if (accountForRemoteId != null) {

                    // Update the account instead of creating a new one; the stored auth type and tokens
                    // are kept unless a type change is allowed or the types already match
                    val authType = if (allowTokenAuthTypeUpdates || token.authAccountType == accountForRemoteId.accountType) {
                        token.authAccountType
                    } else {
                        accountForRemoteId.accountType
                    }
                    // When a type change is not allowed and the types differ, the stored tokens
                    // are kept, which relies on the stored account holding tokens.
                    val tokens = if (allowTokenAuthTypeUpdates || token.authAccountType == accountForRemoteId.accountType) {
                        token.toMap()
                    } else {
                        accountForRemoteId.tokens!!
                    }

                    authInternal.updateAccount(
                        accountForRemoteId.localId,
                        tokens,
                        authType,
                        response.profile,
                        response.products
                    )
                        .toSingle()
                        .flatMap {
                            // Even a successful update ends in an error wrapping its result, so
                            // callers never get the pair for an existing account and must handle
                            // AccountAlreadyExistsError instead.
                            Single.error<Pair<SitesAndProfileResponse, AuthToken>>(
                                AccountAlreadyExistsError(
                                    "Account already exists",
                                    it
                                )
                            )
                        }
                } else {
                    Single.just(Pair(response, token))
                }
            }
            .doOnError {
                // Any other error passes through to the subscriber without calling the hook.
                if (it is AccountAlreadyExistsError) {
                    foundExistingSignedInAccountWhileLoadingSitesAndProfileForNewAccount(it.account)
                }
            }
            .subscribeOn(ioThreadScheduler)
            .observeOn(mainThreadScheduler)
    }

    /**
     * Default does nothing; subclasses override it to react to an existing account before the
     * error reaches their subscriber.
     */
    internal open fun foundExistingSignedInAccountWhileLoadingSitesAndProfileForNewAccount(account: AuthAccount) {
        // Overridden to handle this case
    }

    internal fun findSignedInAccount(remoteId: String): AuthAccount? {
        return authInternal.getSignedInAccountWithRemoteId(remoteId)
    }

    internal fun getAidAndEmail(token: String): Pair<String, String>? {
        // Yields null when parsing fails or when either the aId or the email claim is missing;
        // both are required.
        val parsedToken: AaToken? = TokenParser<AaToken>(token).parse(AaToken::class.java)
        return if (parsedToken != null) {
            val aid = parsedToken.aId
            val email = parsedToken.email
            if (aid != null && email != null) {
                Pair(aid, email)
            } else null
        } else {
            null
        }
    }

    internal fun validateToken(authToken: AuthToken): Boolean {
        var isValid = false
        // Only these two exceptions are caught and logged, and either leaves the result false; any
        // other exception propagates to the caller.
        try {
            isValid = authToken.validateToken()
        } catch (e: JwtInitializationException) {
            Sawyer.unsafe.wtf("LoginPresenter", e, "JWT validation failed")
        } catch (e: UnsupportedEncodingException) {
            Sawyer.unsafe.wtf("LoginPresenter", e, "JWT validation failed")
        }
        return isValid
    }

    internal fun retryFailedOperation() {
        // User actions are not handled here; they are published as events and the state machine
        // decides the next state.
        getStateMachine().publish(AbsAuthViewStateMachine.Companion.RetryFailedTask)
    }

    internal fun onErrorAcknowledged() {
        getStateMachine().publish(AbsAuthViewStateMachine.Companion.ErrorAcknowledged)
    }

    internal fun onBackPressed() {
        getStateMachine().publish(AbsAuthViewStateMachine.Companion.BackPressed)
    }

    override fun onDestroy() {
        // Destroys the state machine and cancels a still pending sign-up runnable, so a destroyed
        // presenter emits no flag.
        getStateMachine().destroy()
        signUpFlagDelayHandler.removeCallbacks(signUpFlagRunnable)
    }

    companion object {
        const val KEY_SELECTED_DOMAIN = "KEY_SELECTED_DOMAIN"
        const val NO_MESSAGE_ID = -1
        /**
         * Delay in milliseconds before the sign-up option is published.
         */
        private const val SIGNUP_CONFIG_FLAG_DELAY = 1000L
    }
}
