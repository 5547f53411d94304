/*
 * Runs actions that arrive from notification buttons outside the app: navigation and reminder
 * actions are handled at once, while background alert actions (ack, close, mute) are queued per
 * customer identifier. Each account has a UnicastSubject fed by addToQueue, and processActionQueue
 * subscribes to it once, runs the actions one after another after an optional login, and removes
 * each one from queuedActions when it succeeds. The three maps are shared state: queuedActions
 * lists pending work, actionObservables holds each account's subject and actionSubscriptions holds
 * the running pipeline. On login failures the pipeline is torn down and rebuilt from the queue,
 * and reminder notifications show how many actions wait for accounts that are not being processed.
 */
package com.brinolix.opsgenie.device

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutNotificationHandler
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.authentication.AuthenticationDelegate
import com.brinolix.opsgenie.authentication.AuthenticationStore
import com.brinolix.opsgenie.base.data.remote.exception.OGException
import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.base.internal.account.AccountProvider
import com.brinolix.opsgenie.base.util.optionalSubscribe
import com.brinolix.opsgenie.base.util.extentions.exhaustive
import com.brinolix.opsgenie.base.util.extentions.isBadRequestException
import com.brinolix.opsgenie.base.util.extentions.isTokenExpireException
import com.brinolix.opsgenie.base.util.extentions.safeLocalizedMessage
import com.brinolix.opsgenie.domain.interactor.login.ActionSource
import com.brinolix.opsgenie.domain.interactor.login.CachedLoginInteractor
import com.brinolix.opsgenie.domain.interactor.pushnotification.PushAckAlertInteractor
import com.brinolix.opsgenie.domain.interactor.pushnotification.PushCloseAlertInteractor
import com.brinolix.opsgenie.domain.interactor.pushnotification.PushMuteAlertsInteractor
import com.brinolix.opsgenie.domain.manager.NotificationActionManager
import com.brinolix.opsgenie.domain.manager.NotificationManager
import com.brinolix.opsgenie.domain.model.AlertAvailableActionType
import com.brinolix.opsgenie.domain.model.AlertIdentifierType
import com.brinolix.opsgenie.domain.model.AlertNotification
import com.brinolix.opsgenie.domain.model.CustomerIdentifier
import com.brinolix.opsgenie.domain.model.LocalUser
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.event.AlertActionCompletedAtNotificationEvent
import com.brinolix.opsgenie.event.AlertMuteActionEvent
import com.brinolix.opsgenie.notification.NotificationAction
import com.brinolix.opsgenie.notification.NotificationAction.NotificationBackgroundAction
import com.brinolix.opsgenie.notification.NotificationAction.NotificationBackgroundAction.AckAlertAction
import com.brinolix.opsgenie.notification.NotificationAction.NotificationBackgroundAction.CloseAlertAction
import com.brinolix.opsgenie.notification.NotificationAction.NotificationBackgroundAction.MuteAlertAction
import com.brinolix.opsgenie.notification.NotificationAction.NotificationNavigationAction
import com.brinolix.opsgenie.notification.NotificationAction.NotificationReminderAction
import com.brinolix.opsgenie.notification.NotificationUtil
import com.brinolix.opsgenie.notification.analytics.NotificationAnalyticsTracker
import com.brinolix.opsgenie.notification.payload.ReminderNotificationPayload
import com.brinolix.opsgenie.notification.template.ReminderNotificationTemplate
import com.brinolix.opsgenie.ui.screens.login.ForcedCustomerInfo
import com.brinolix.opsgenie.util.ResourceProvider
import com.squareup.anvil.annotations.ContributesBinding

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.UnicastSubject

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import javax.inject.Inject
import javax.inject.Singleton

import org.greenrobot.eventbus.EventBus

/**
 * Handles actions from background and outside of app notifications
 */

@Singleton
@ContributesBinding(AppScope::class)
class NotificationActionManagerImpl @Inject constructor(
    private val application: Application,
    private val authenticationStore: AuthenticationStore,
    private val accountProvider: AccountProvider,
    private val resourceProvider: ResourceProvider,
    private val notificationManager: NotificationManager,
    private val authenticationDelegate: AuthenticationDelegate,
    private val cachedLoginInteractor: CachedLoginInteractor,
    private val ackAlertInteractor: PushAckAlertInteractor,
    private val closeAlertInteractor: PushCloseAlertInteractor,
    private val muteNotificationsInteractor: PushMuteAlertsInteractor,
    private val notificationAnalyticsTracker: NotificationAnalyticsTracker,
) : NotificationActionManager {

    /**
     * Pending background actions per customer identifier; an action leaves the list only when its
     * pipeline run succeeds or on a dismiss, so after a failure the list still holds what remains
     * to be retried and counted in reminders.
     */
    private var queuedActions = mutableMapOf<CustomerIdentifier, MutableList<NotificationBackgroundAction>>()
    /**
     * The running pipeline per account; while it is not disposed, processActionQueue returns early
     * and new actions reach it through the subject.
     */
    private var actionSubscriptions = mutableMapOf<CustomerIdentifier, Disposable>()
    /**
     * A UnicastSubject buffers items until its single subscriber arrives, so actions offered
     * before processActionQueue subscribes are still delivered in order.
     */
    private var actionObservables = mutableMapOf<CustomerIdentifier, UnicastSubject<NotificationBackgroundAction>>()

    /**
     * Starts the pipeline for one account, unless one is already running, in which case the action
     * just pushed to the subject is picked up by it.
     */
    override fun processActionQueue(account: Account) {
        if (actionSubscriptions[account.customerIdentifier]?.isDisposed == false) return
        // Shows reminders for every other account whose queue is not empty, since only this
        // account's actions are being run now.
        checkWaitingActions(account)
        // Looks up this account's subject; if none exists nothing is subscribed, and the call does
        // nothing beyond the reminders.
        actionObservables
            .filter { it.key == account.customerIdentifier }
            .firstNotNullOfOrNull { it.value }
            ?.also { actionProcessPipeline ->

                val authenticationState = authenticationStore.localUserFlow.value

                // The local user is read once, before subscribing, so every action in this
                // pipeline is checked against that same snapshot.
                val actionTaskFlow = actionProcessPipeline.map { action ->
                    loginIfNecessaryAndExecuteBackgroundAction(account, authenticationState, action)
                }

                // concat subscribes to each action's Single only after the previous one succeeds,
                // so one account's actions run strictly in queue order. The 15-second timeout
                // fails the stream when no next result comes in time, including when the queue
                // simply runs dry, which ends the pipeline quietly.
                actionSubscriptions[account.customerIdentifier] = Single.concat(actionTaskFlow)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .timeout(15, TimeUnit.SECONDS)
                    .subscribe({ actionBackground ->
                        removeActionFromQueue(actionBackground, account)
                        // Once the last queued action for this account has succeeded, its reminder
                        // notification is cancelled.
                        if (queuedActions[account.customerIdentifier].isNullOrEmpty()) {
                            removeReminderNotification(account)
                        }
                    }, { throwable ->
                        removeObservableAndSubscriptionOfAccount(account.customerIdentifier)

                        // A login problem keeps the queued actions: a fresh subject is filled from
                        // the queue so that the next processActionQueue call after login resumes
                        // them, and the login screen is prefilled with this account.
                        if (throwable is AccountProvider.AccountInitException) {
                            createActionObservableAndPushRemainingActions(account)
                            authenticationDelegate.requestLogin(
                                forcedCustomerInfo = ForcedCustomerInfo(
                                    username = account.username,
                                    customerName = account.customer.name,
                                    region = Region.getType(account.customer.regionUrl)
                                ),
                                errorMessage = throwable.safeLocalizedMessage,
                                clearAllSessions = false
                            )
                        } else if (throwable !is TimeoutException) {
                            // Timeouts end the pipeline without a message; any other failure shows
                            // its text, such as the OGException message built by the alert
                            // handlers.
                            Toast.makeText(application, throwable.safeLocalizedMessage, Toast.LENGTH_SHORT).show()
                        }
                    })
            }
    }

    /**
     * Handles the result of the session timeout notification flow: on completion the app returns
     * to the splash screen, and on an added account it switches to that account.
     */
    override fun onSessionTimeoutNotificationHandlerResult(result: SessionTimeoutNotificationHandler.Output) {
        if (result is SessionTimeoutNotificationHandler.Output.Completed) {
            authenticationDelegate.requestSplash()
        } else if (result is SessionTimeoutNotificationHandler.Output.AccountAdded) {
            // A failure while switching is logged and swallowed, so it never reaches the caller.
            runCatching {
                processSessionTimeoutNotification(result.localAccountId.value)
            }.onFailure {
                ErrorEventLogger.logError(error = it, message = "Failed to switch account after session timeout notification",
                )
            }
        }
    }

    /**
     * Holds both this instance's monitor and the map's monitor; the map lock is the one offer()
     * takes, so removal cannot interleave with queueing.
     */
    @Synchronized
    private fun removeActionFromQueue(action: NotificationBackgroundAction, account: Account) {
        synchronized(queuedActions) {
            // A missing list is replaced by an empty one, so after this call the account always
            // has an entry, possibly empty.
            val actionList = queuedActions[account.customerIdentifier] ?: mutableListOf()
            actionList.remove(action)
            queuedActions[account.customerIdentifier] = actionList
        }
    }

    /**
     * Produces a Single that ensures an authenticated account, runs the action, and emits the
     * action itself so the subscriber knows which queue entry to remove.
     */
    private fun loginIfNecessaryAndExecuteBackgroundAction(
        account: Account,
        localUser: LocalUser?,
        action: NotificationBackgroundAction,
    ): Single<NotificationBackgroundAction> {
        // No login is needed when the local user has user information and belongs to the same
        // customer id as the account.
        val loginSingle =
            if (localUser?.userInformation != null && account.customer.id == localUser.customerId) Single.just(account)
            else if (account.isLoggedIn) {
                // A logged-in account that is not the current one is logged in again from cached
                // credentials, tagged as coming from a remote notification.
                val loginInteractor = cachedLoginInteractor.execute(
                    CachedLoginInteractor.Params(
                        account = account,
                        actionSource = ActionSource.REMOTE_NOTIFICATION,
                    )
                )
                loginInteractor
                    .onErrorResumeNext {
                        // Expired tokens and bad requests log the account out first, then fail
                        // with AccountInitException so the pipeline asks the user to log in again;
                        // other errors become a plain OGException.
                        if (it.isTokenExpireException() || it.isBadRequestException()) {
                            // clear account credentials
                            accountProvider.logoutFromAccount(account).andThen(
                                Single.error(
                                    AccountProvider.AccountInitException(
                                        account = account,
                                        errorMessage = resourceProvider.getString(R.string.account_problem_login_notice)
                                    )
                                )
                            )
                        } else Single.error(OGException(it.safeLocalizedMessage))
                    }
            } else {
                // A logged-out account throws here, inside the subject's map, so RxJava turns it
                // into an error of the whole pipeline and the login branch at the error handler
                // runs.
                throw AccountProvider.AccountInitException(
                    account = account,
                    errorMessage = resourceProvider.getString(R.string.please_relogin_to_continue)
                )
            }

        // The account emitted by the login step, not the one passed in, is used for the server
        // call.
        return loginSingle.flatMap { tokenAccount ->
            executeBackgroundAction(action, tokenAccount).toSingle { action }
        }
    }

    /**
     * For example, if accounts A, B and C have 2, 0 and 1 pending actions and A is excluded, only
     * C gets a reminder, with count 1.
     */
    private fun checkWaitingActions(excludedAccount: Account) {
        queuedActions.filter { it.key != excludedAccount.customerIdentifier && it.value.isNotEmpty() }
            .forEach { notWaitedAccount ->
                notificationManager.show {
                    // The reminder payload carries the identifier and the current queue length for
                    // that account.
                    template = ReminderNotificationTemplate(
                        ReminderNotificationPayload(
                            customerIdentifier = notWaitedAccount.key,
                            count = notWaitedAccount.value.size
                        )
                    )
                    channelId = NotificationUtil.defaultChannelId
                    // The id depends only on the customer id, the same value
                    // removeReminderNotification cancels, so each customer has one reminder slot.
                    notificationId = NotificationUtil.getReminderNotificationId(customerId = notWaitedAccount.key.customerId)
                    // Reminders are posted without volume configuration.
                    configureVolume = false
                }
            }
    }

    private fun removeReminderNotification(account: Account) {
        // Cancels by the same customer-id-based id used when the reminder was shown.
        notificationManager.cancel(
            notificationId = NotificationUtil.getReminderNotificationId(customerId = account.customer.id)
        )
    }

    /**
     * Entry point for every notification action; all dispatch runs under the queuedActions lock,
     * which also guards queue changes made by background actions and dismissals.
     */
    override fun offer(action: NotificationAction) {
        synchronized(queuedActions) {
            // exhaustive makes the when an expression, so a new NotificationAction subtype fails
            // to compile until it is handled here.
            when (action) {
                is NotificationNavigationAction -> handleNavigationAction(action)
                is NotificationBackgroundAction -> handleBackgroundAction(action)
                is NotificationReminderAction -> handleReminderAction(action)
                is NotificationAction.OpenEnforcedEmailWarningPageAction -> {
                    // Opens a help page in an external viewer; FLAG_ACTIVITY_NEW_TASK is needed
                    // because the activity is started from the Application context, which has no
                    // task of its own.
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://support.atlassian.com/opsgenie-android/docs/troubleshooting-for-android/"),
                    )
                        .apply { flags = flags or Intent.FLAG_ACTIVITY_NEW_TASK }
                        .let { application.startActivity(it) }
                }
            }.exhaustive
        }
    }

    /**
     * Reminder buttons either start a login for the waiting account or drop its queued work.
     */
    private fun handleReminderAction(action: NotificationReminderAction) {
        when (action) {
            is NotificationReminderAction.LoginAction -> {
                // If the account is found, login is prefilled with its user, customer and region;
                // if not, a generic login is shown without clearing other sessions.
                accountProvider.getAccountWithUserIdAndCustomerId(
                    userId = action.customerIdentifier.userId,
                    customerId = action.customerIdentifier.customerId
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.computation())
                    .optionalSubscribe(onSuccessData = { account ->
                        authenticationDelegate.requestLogin(
                            forcedCustomerInfo = ForcedCustomerInfo(
                                username = account.username,
                                customerName = account.customer.name,
                                region = Region.getType(account.customer.regionUrl)
                            ),
                            clearAllSessions = false
                        )
                    }, onFailureData = {
                        authenticationDelegate.requestLogin(clearAllSessions = false)
                    })
            }
            is NotificationReminderAction.DismissAction -> {
                // Empties the list but keeps the key, then tears down the pipeline so no further
                // queued action for this account runs.
                queuedActions[action.customerIdentifier]?.removeAll { true }
                removeObservableAndSubscriptionOfAccount(action.customerIdentifier)
            }
        }
    }

    /**
     * Resolves a local authentication id to an account and opens the main screen for it, or the
     * login screen if none is found.
     */
    fun processSessionTimeoutNotification(localAccountId: String) {
        accountProvider
            .getAccountByLocalAuthId(localAccountId)
            .observeOn(AndroidSchedulers.mainThread())
            .optionalSubscribe(
                onSuccessData = { authenticationDelegate.requestMain(account = it, navigationPayload = null, clearBackStack = false) },
                onFailureData = {
                    authenticationDelegate.requestLogin(navigationPayload = null, clearAllSessions = false)
                },
            )
    }

    private fun handleNavigationAction(navigationAction: NotificationNavigationAction) {

        // OpenAppAction sets no payload: it just opens the app
        val navigationPayload = if (navigationAction is NotificationNavigationAction.OpenAppAction) null else navigationAction.navigationPayload
        // The same payload is passed on both paths, so a login screen shown instead of the main
        // screen still receives the navigation target.
        accountProvider.getAccountWithUserIdAndCustomerId(
            userId = navigationAction.customerIdentifier.userId,
            customerId = navigationAction.customerIdentifier.customerId
        )
            .observeOn(AndroidSchedulers.mainThread())
            .optionalSubscribe(
                onSuccessData = { account ->
                    authenticationDelegate.requestMain(account = account, navigationPayload = navigationPayload, clearBackStack = false)
                }, onFailureData = {
                    authenticationDelegate.requestLogin(
                        navigationPayload = navigationPayload,
                        clearAllSessions = false
                    )
                },
            )
    }

    /**
     * The action is queued before the account lookup, so it stays in the queue even when the
     * account is not found and login is requested instead.
     */
    private fun handleBackgroundAction(backgroundAction: NotificationBackgroundAction) {
        addToQueue(backgroundAction)
        accountProvider.getAccountWithUserIdAndCustomerId(
            userId = backgroundAction.customerIdentifier.userId, customerId = backgroundAction.customerIdentifier.customerId
        ).observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.computation())
            .optionalSubscribe(
                onSuccessData = { account -> processActionQueue(account) }, onFailureData = {
                    authenticationDelegate.requestLogin(clearAllSessions = false)
                },
            )
    }

    /**
     * Builds a new subject and immediately replays every action still in the queue into it; the
     * subject buffers them until the next subscription.
     */
    private fun createActionObservableAndPushRemainingActions(account: Account) {
        val actionObservable = UnicastSubject.create<NotificationBackgroundAction>()
        actionObservables[account.customerIdentifier] = actionObservable
        queuedActions[account.customerIdentifier]?.forEach { action ->
            actionObservable.onNext(action)
        }
    }

    /**
     * Disposing stops the concat chain, so an action that has not started yet never runs; the next
     * addToQueue creates a new subject.
     */
    private fun removeObservableAndSubscriptionOfAccount(customerIdentifier: CustomerIdentifier) {
        actionObservables.remove(customerIdentifier)
        actionSubscriptions[customerIdentifier]?.dispose()
        actionSubscriptions.remove(customerIdentifier)
    }

    /**
     * Creates the account's list and subject on first use, then adds the action to both.
     */
    private fun addToQueue(backgroundAction: NotificationBackgroundAction) {
        if (!queuedActions.containsKey(backgroundAction.customerIdentifier)) {
            queuedActions[backgroundAction.customerIdentifier] = mutableListOf()
        }
        // Only the newest mute is kept in the list, for example [Ack, Mute] plus a new Mute
        // becomes [Ack, Mute]; the subject still receives every offered action.
        if (backgroundAction.isMuteAlertAction()) {
            queuedActions[backgroundAction.customerIdentifier]?.removeAll { it.isMuteAlertAction() }
        }
        queuedActions[backgroundAction.customerIdentifier]?.add(backgroundAction)
        if (!actionObservables.containsKey(backgroundAction.customerIdentifier)) {
            actionObservables[backgroundAction.customerIdentifier] = UnicastSubject.create()
        }
        // If no pipeline is subscribed yet, the UnicastSubject holds this action until
        // processActionQueue subscribes.
        actionObservables[backgroundAction.customerIdentifier]?.onNext(backgroundAction)
    }

    /**
     * Maps each background action type to its server call; all three complete, rather than emit,
     * when done.
     */
    private fun executeBackgroundAction(
        actionBackground: NotificationBackgroundAction,
        account: Account,
    ): Completable {
        // exhaustive forces every NotificationBackgroundAction subtype to be covered.
        return when (actionBackground) {
            is AckAlertAction -> onAckAlert(actionBackground.alertNotification, account)
            is CloseAlertAction -> onCloseAlert(actionBackground.alertNotification, account)
            is MuteAlertAction -> onMuteAlerts(account)
        }.exhaustive
    }

    private fun onAckAlert(
        alertNotification: AlertNotification,
        account: Account,
    ): Completable {
        // Identifiers other than an alert id complete at once without a server call, so the action
        // counts as done and leaves the queue.
        return if (alertNotification.alertIdentifier.type != AlertIdentifierType.Id) {
            // TODO: Alert ack by tiny id
            Completable.complete()
        } else {
            // On success the ack is tracked, a toast is shown and an event is posted on the
            // default EventBus with the alert returned by the server.
            ackAlertInteractor.execute(
                PushAckAlertInteractor.Params(
                    alertId = alertNotification.alertIdentifier.qualifier, account = account
                )
            ).observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    notificationAnalyticsTracker.executedNotificationActionAck()
                    Toast.makeText(
                        application, resourceProvider.getString(R.string.ack_from_notification), Toast.LENGTH_SHORT
                    ).show()
                    EventBus.getDefault().post(
                        AlertActionCompletedAtNotificationEvent(action = AlertAvailableActionType.Ack, alert = it)
                    )
                }
                .ignoreElement()
                .onErrorResumeNext {
                    // A bad request is reported with a toast and treated as done, so the pipeline
                    // goes on; any other error becomes an OGException that ends the account's
                    // pipeline and is shown there as a toast.
                    notificationAnalyticsTracker.failedNotificationActionAck(it)
                    // For example, the ack failure text plus a space and the error's localized
                    // message form the shown message.
                    val errorMessage = resourceProvider.getString(R.string.ack_from_notification_failed) + " " + it.safeLocalizedMessage
                    if (it.isBadRequestException()) {
                        Toast.makeText(application, errorMessage, Toast.LENGTH_SHORT).show()
                        Completable.complete()
                    } else Completable.error(OGException(errorMessage))
                }
        }
    }

    private fun onCloseAlert(
        alertNotification: AlertNotification,
        account: Account,
    ): Completable {
        // As with ack, identifiers other than an alert id complete at once, removing the action
        // from the queue without a server call.
        return if (alertNotification.alertIdentifier.type != AlertIdentifierType.Id) {
            Completable.complete()
            // TODO: Alert close by tiny id
        } else {
            // On success the close is tracked, a toast is shown and a close event with the
            // returned alert is posted on the default EventBus.
            closeAlertInteractor.execute(
                PushCloseAlertInteractor.Params(
                    alertId = alertNotification.alertIdentifier.qualifier, account = account
                )
            ).observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess {
                    notificationAnalyticsTracker.executedNotificationActionClose()
                    Toast.makeText(
                        application, resourceProvider.getString(R.string.close_from_notification), Toast.LENGTH_SHORT
                    ).show()
                    EventBus.getDefault().post(
                        AlertActionCompletedAtNotificationEvent(action = AlertAvailableActionType.Close, alert = it)
                    )
                }
                .ignoreElement()
                .onErrorResumeNext {
                    // Same error rule as ack: bad requests show a toast and complete, other errors
                    // fail with an OGException carrying the combined message.
                    notificationAnalyticsTracker.failedNotificationActionClose(it)
                    val errorMessage = resourceProvider.getString(R.string.close_from_notification_failed) + " " + it.safeLocalizedMessage
                    if (it.isBadRequestException()) {
                        Toast.makeText(application, errorMessage, Toast.LENGTH_SHORT).show()
                        Completable.complete()
                    } else Completable.error(OGException(errorMessage))
                }
        }
    }

    /**
     * Mutes notifications for the account; the value the interactor returns is used as the format
     * argument of the success message.
     */
    private fun onMuteAlerts(account: Account): Completable {
        return muteNotificationsInteractor
            .execute(PushMuteAlertsInteractor.Params(account = account))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess {
                notificationAnalyticsTracker.executedNotificationActionMute()
                Toast.makeText(
                    application,
                    resourceProvider.getString(R.string.notifications_are_muted_until, it),
                    Toast.LENGTH_SHORT
                ).show()
                // A mute event is posted on the default EventBus so other listeners can react to
                // the new mute state.
                EventBus.getDefault().post(AlertMuteActionEvent())
            }
            .ignoreElement()
            .onErrorResumeNext {
                notificationAnalyticsTracker.failedNotificationActionMute(it)
                // Unlike ack and close, the mute failure message does not include the error's own
                // text.
                val errorMessage = resourceProvider.getString(R.string.mute_from_notification_failed)
                // Bad requests complete after a toast so the pipeline goes on; other errors end
                // the account's pipeline through an OGException.
                if (it.isBadRequestException()) {
                    Toast.makeText(application, errorMessage, Toast.LENGTH_SHORT).show()
                    Completable.complete()
                } else Completable.error(OGException(errorMessage))
            }
    }
}
