/*
 * Routes the app between the splash, login, main and read-only screens after authentication
 * events. Every screen is started from the application context in a new task. When switching
 * accounts or opening the main screen with fresh user data, the current account is changed through
 * the account provider and the stored local user is rewritten on the main thread before the next
 * screen opens. Opening the main screen can be diverted to a read-only screen by a feature flag
 * plus an interactor check. Logout either falls back to a secondary account through splash or,
 * when none is left, turns off local auth and opens login.
 */
package com.brinolix.opsgenie.authentication

import android.content.Context
import android.content.Intent
import android.os.Build

import com.atlassian.mobilekit.module.authentication.localauth.ext.AppLockProvider
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.base.util.Optional
import com.brinolix.opsgenie.domain.interactor.transition.GetReadonlyModeInformationInteractor
import com.brinolix.opsgenie.domain.manager.DeviceManager
import com.brinolix.opsgenie.domain.manager.PiPManager
import com.brinolix.opsgenie.domain.manager.PreferenceManager
import com.brinolix.opsgenie.domain.model.NavigationPayload
import com.brinolix.opsgenie.domain.model.UserInformation
import com.brinolix.opsgenie.featureflag.transition.readonly.ReadOnlyConfigProvider
import com.brinolix.opsgenie.ui.screens.login.ForcedCustomerInfo
import com.brinolix.opsgenie.ui.screens.login.LoginActivity
import com.brinolix.opsgenie.ui.screens.login.forcedCustomerInfo
import com.brinolix.opsgenie.ui.screens.main.MainActivity
import com.brinolix.opsgenie.ui.screens.readonly.ReadOnlyActivity
import com.brinolix.opsgenie.ui.screens.readonly.analytics.ReadOnlyAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.splash.SplashActivity
import com.brinolix.opsgenie.util.extentions.safeSubscribe
import com.squareup.anvil.annotations.ContributesBinding

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Bound as the app-scoped singleton implementation of AuthenticationDelegate, so one instance and
 * its disposables live for the whole scope.
 */
@ContributesBinding(AppScope::class)
@Singleton
class DefaultAuthenticationDelegate @Inject constructor(
    context: Context,
    private val accountProvider: AccountProvider,
    private val authenticationStore: AuthenticationStore,
    private val pipManager: PiPManager,
    private val preferenceManager: PreferenceManager,
    private val appLockProvider: AppLockProvider,
    private val deviceManager: DeviceManager,
    private val readOnlyConfigProvider: ReadOnlyConfigProvider,
    private val readonlyModeInformationInteractor: GetReadonlyModeInformationInteractor,
    private val readOnlyAnalyticsTracker: ReadOnlyAnalyticsTracker
) : AuthenticationDelegate {

    /**
     * Only the application context is kept, so this singleton holds no activity. Starting an
     * activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, which is why every intent
     * below adds it.
     */
    private val context = context.applicationContext

    /**
     * Collects the subscriptions for account changes, re-login, main launches and read-only
     * checks, so onDispose can cancel them together.
     */
    private val disposables = CompositeDisposable()

    override fun requestSplash(account: Account?, navigationPayload: NavigationPayload?) {
        startSplash(account, navigationPayload)
    }

    override fun requestSplashToChangeAccount(
        account: Account,
        userInformation: UserInformation,
        navigationPayload: NavigationPayload?
    ) {
        // The account change must finish before the local user is rewritten. observeOn moves the
        // fromAction update onto the main thread.
        val changeAccountCompletable = accountProvider.changeCurrentAccount(account)
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(
                Completable.fromAction {
                    // The lambda receives the existing local user and returns a copy of it. The
                    // account username becomes userName and the customer name becomes accountName.
                    authenticationStore.updateLocalUser(account) {
                        val email = account.username
                        copy(
                            accountName = account.customer.name,
                            userName = email,
                            customerId = account.customer.id,
                            userInformation = userInformation
                        )
                    }
                }
            )
        // Splash opens only after both steps succeed, and is flagged as an account change.
        disposables += changeAccountCompletable.safeSubscribe(
            onSuccess = { startSplash(account, navigationPayload, usingForChangingAccount = true) }
        )
    }

    override fun requestLogin(
        forcedCustomerInfo: ForcedCustomerInfo?,
        navigationPayload: NavigationPayload?,
        errorMessage: String?,
        clearAllSessions: Boolean,
        openingFromSwitchAccount: Boolean
    ) {
        // Any active picture-in-picture task is finished before the login screen opens.
        pipManager.finishAnyActivePiPTask()
        val loginIntent = LoginActivity.newIntent(
            context = context,
            forcedCustomerInformation = forcedCustomerInfo,
            navigationPayload = navigationPayload,
            openingFromSwitchAccount = openingFromSwitchAccount,
            errorMessage = errorMessage
        ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // With clearAllSessions the existing task and its back stack are removed. Otherwise login
        // is placed on top of them.
        if (clearAllSessions) {
            loginIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        // The close-system-dialogs broadcast is sent only up to API 30 (R), because the platform
        // restricts it for regular apps from Android 12 onward.
        if (deviceManager.buildVersionSdkInt() <= Build.VERSION_CODES.R) {
            context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
        }
        context.startActivity(loginIntent)
    }

    override fun requestReLoginForAtlassianAccount(account: Account, errorMessage: String?) {
        // Requires a non-null atlassianLocalAuthId; the !! throws if it is missing. After the
        // logout succeeds, login reopens with the account's forced customer info and clears all
        // tasks.
        disposables += accountProvider.logoutFromAtlassianAccounts(account.atlassianLocalAuthId!!).safeSubscribe(
            onSuccess = {
                val customerName = account.forcedCustomerInfo
                requestLogin(customerName, errorMessage = errorMessage, clearAllSessions = true)
            }
        )
    }

    override fun requestMain(
        account: Account,
        userInformation: UserInformation?,
        navigationPayload: NavigationPayload?,
        clearBackStack: Boolean
    ) {
        // Takes a snapshot of the current local user at call time, which may be null before any
        // user has been stored.
        val localUser = authenticationStore.localUserFlow.value
        // Example: userInformation is null and the stored user has information for customer id 42,
        // and the account's customer id is also 42, so main opens without changing the account. If
        // userInformation is given, the account change and store update run first. Otherwise
        // splash runs so the data can be loaded.
        if (userInformation == null && localUser?.userInformation != null && account.customer.id == localUser.customerId) {
            startMain(account, navigationPayload, clearBackStack)
        } else if (userInformation != null) {
            startMainWithAccount(account, userInformation, navigationPayload, clearBackStack)
        } else {
            requestSplash(account, navigationPayload)
        }
    }

    private fun startMainWithAccount(
        account: Account,
        userInformation: UserInformation,
        navigationPayload: NavigationPayload?,
        clearBackStack: Boolean
    ) {
        // Same chain as requestSplashToChangeAccount, but on success it continues to the main
        // screen and keeps the caller's clearBackStack.
        val setDefaultAccountCompletable = accountProvider.changeCurrentAccount(account)
            .observeOn(AndroidSchedulers.mainThread())
            .andThen(
                Completable.fromAction {
                    authenticationStore.updateLocalUser(account) {
                        val email = account.username
                        copy(
                            accountName = account.customer.name,
                            userName = email,
                            customerId = account.customer.id,
                            userInformation = userInformation
                        )
                    }
                }
            )
        disposables += setDefaultAccountCompletable.safeSubscribe(
            onSuccess = {
                startMain(account, navigationPayload, clearBackStack)
            }
        )
    }

    private fun startSplash(
        account: Account?,
        navigationPayload: NavigationPayload?,
        usingForChangingAccount: Boolean = false
    ) {
        // Splash always clears the task, whether or not this is an account change.
        pipManager.finishAnyActivePiPTask()
        val mainIntent =
            SplashActivity.newIntent(context, account, navigationPayload, usingForChangingAccount)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(mainIntent)
    }

    private fun startMain(
        account: Account,
        navigationPayload: NavigationPayload?,
        clearBackStack: Boolean
    ) {
        // The main screen is reached only through the read-only check below.
        launchReadOnlyModeIfApplicable(account, navigationPayload, clearBackStack)
    }

    private fun launchMainActivity(
        navigationPayload: NavigationPayload?,
        clearBackStack: Boolean
    ) {
        val mainIntent = MainActivity.newIntent(context, navigationPayload)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Without clearBackStack, main is stacked on top of whatever the task already holds.
        if (clearBackStack) {
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
        context.startActivity(mainIntent)
    }

    private fun launchReadOnlyModeIfApplicable(
        account: Account,
        navigationPayload: NavigationPayload?,
        clearBackStack: Boolean
    ) {
        // When the flag is off, no interactor call is made and main opens at once.
        if (readOnlyConfigProvider.isReadOnlyModeEnabled()) {
            val observable = readonlyModeInformationInteractor.execute(
                GetReadonlyModeInformationInteractor.Params(account)
            ).observeOn(AndroidSchedulers.mainThread())

            // The read-only state is tracked before branching, for every result. On an error the
            // failure is tracked and main still opens, so a failed check never blocks entry.
            disposables += observable.safeSubscribe(
                { readOnlyModeInformation ->
                    readOnlyAnalyticsTracker.trackReadOnlyMode(readOnlyModeInformation.readOnlyModeState)

                    if (readOnlyModeInformation.enableReadOnlyMode()) {
                        requestReadOnlyUI()
                    } else {
                        launchMainActivity(navigationPayload, clearBackStack)
                    }
                },
                {
                    readOnlyAnalyticsTracker.trackReadOnlyModeFailed(it)
                    launchMainActivity(navigationPayload, clearBackStack)
                }
            )
        } else {
            launchMainActivity(navigationPayload, clearBackStack)
        }
    }

    private fun requestReadOnlyUI() {
        // The read-only screen clears the task and drops the navigation payload and the
        // clearBackStack choice.
        val readOnlyIntent = ReadOnlyActivity.newIntent(context)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(readOnlyIntent)
    }

    override fun requestLogout() {
        // Reads the current account, logs out of it, then asks for a secondary account using the
        // old username and customer id. The work runs on the io scheduler and results are handled
        // on the main thread.
        accountProvider.getCurrentAccount()
            .flatMap { currentAccount: Optional<Account> ->
                val account = (currentAccount as? Optional.Value<Account>)?.value
                accountProvider.logoutFromCurrentAccount()
                    .andThen(
                        accountProvider.getSecondaryAccount(
                            account?.username,
                            account?.customer?.id
                        )
                    )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { account ->
                    if (account == Optional.Empty) {
                        // With no account left, the local-auth preference, the app-lock timeout
                        // (set to 0) and the lock monitor are all turned off before login opens.
                        preferenceManager.setLocalAuthEnabled(false)
                        appLockProvider.localAuthApi.setTimeout(0)
                        appLockProvider.stopMonitor()
                        requestLogin(clearAllSessions = true)
                    } else if (account is Optional.Value<Account>) {
                        // A remaining account goes through splash without a navigation payload.
                        requestSplash(account.value, null)
                    }
                }, {
                    // Any failure in the chain opens login and clears tasks, leaving the
                    // local-auth settings unchanged.
                    requestLogin(clearAllSessions = true)
                }
            )
    }

    override fun onDispose() {
        // clear disposes the tracked subscriptions, so their pending callbacks no longer start
        // screens, but the container stays usable for later requests.
        disposables.clear()
    }
}
