/*
 * Composable presenter that turns a NotificationContent into a SessionTimeoutModel, sends
 * analytics and remembers dismissal and any newly created account. It runs with
 * SessionTimeoutPresenterContext as context receiver, which supplies analytics,
 * markAccountAsNotified and showSessionTimeoutScreenForNextAccount. Model callbacks launch
 * coroutines on the composition's scope. Paths that end the current notification ask
 * showSessionTimeoutScreenForNextAccount and store its negation in shouldDismiss, so the screen
 * closes only when no next account is shown. The private helpers build an AtlassianAccountId from
 * accountId and email and forward it to analytics.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import kotlinx.coroutines.launch

/**
 * Single-method interface with a composable invoke, so the presenter can be injected and swapped
 * while callers only see NotificationContent in and SessionTimeoutModel out.
 */
fun interface SessionTimeoutPresenter {
    @Composable
    operator fun invoke(notificationContent: NotificationContent): SessionTimeoutModel
}

context(SessionTimeoutPresenterContext)
@Composable
@Suppress("LongMethod")
public fun SessionTimeoutPresenter(
    notificationContent: NotificationContent,
): SessionTimeoutModel {
    // Ensures the system UI click is tracked only once per notification
    val hasTrackedSystemUIAnalytics = rememberSaveable(
        notificationContent.type,
        notificationContent.accountId,
        notificationContent.fromSystemUI,
        notificationContent.environment,
    ) { mutableStateOf(false) }
    // Scope is bound to this composition, so coroutines launched by the callbacks are cancelled
    // when the presenter leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Saveable without keys, so a created account survives recreation and later changes of
    // notificationContent; LocalAccountId is Parcelable, which lets it be saved.
    var createdAccountId by rememberSaveable { mutableStateOf<LocalAccountId?>(null) }

    // Keyed on notificationContent, so it is rebuilt whenever the content changes; the callbacks
    // read it to act on the content currently shown.
    val resolvedContent by remember(notificationContent) { mutableStateOf(notificationContent) }
    // Plain remember, so after recreation this starts again at false until a callback sets it.
    var shouldDismiss by remember { mutableStateOf(false) }

    // The saved flag keeps a restarted effect from tracking again, for example after a
    // configuration change with the same type, account, source and environment.
    LaunchedEffect(notificationContent) {
        if (!hasTrackedSystemUIAnalytics.value && notificationContent.fromSystemUI) {
            trackNotificationClicked(notificationContent)
            hasTrackedSystemUIAnalytics.value = true
        }
    }
    // Has no saved flag, so this view event fires again whenever the composition is recreated.
    trackSessionTimeoutAlertViewed(notificationContent)

    val model = SessionTimeoutModel(
            state = SessionTimeoutState(
                    interval = resolvedContent.interval,
                    email = resolvedContent.email,
                    environment = resolvedContent.environment,
                    shouldShowUi = resolvedContent.type == Type.SESSION_TIMEOUT,
                    createdAccountId = createdAccountId,
                    shouldDismiss = shouldDismiss,
                ),
            setNotificationResult = { completionData ->
                when (completionData) {
                    is NotificationResult.Completed -> {
                        // Only the local id goes into UI state, as createdAccountId.
                        completionData.newAccount?.localId?.let { accountId ->
                            createdAccountId = LocalAccountId(accountId)
                        }
                        // The remote id is used only to report the account creation.
                        completionData.newAccount?.remoteId?.let { accountId ->
                            analytics.trackAccountCreated(RemoteAccountId(accountId))
                        }
                        // Example: the call returns true, so shouldDismiss becomes false and the
                        // screen stays for the next account; false dismisses it.
                        coroutineScope.launch {
                            shouldDismiss = !showSessionTimeoutScreenForNextAccount()
                        }
                    }
                    is NotificationResult.Cancelled -> {
                        // A cancelled SESSION_TIMEOUT sends no analytics and leaves shouldDismiss
                        // unchanged.
                        if (resolvedContent.type == Type.SESSION_EXPIRED) {
                            trackDismissed(resolvedContent)
                            coroutineScope.launch {
                                shouldDismiss = !showSessionTimeoutScreenForNextAccount()
                            }
                        }
                    }
                }
            },
            cancelNotification = {
                coroutineScope.launch {
                    // Without an interval the account is neither marked nor tracked, but the
                    // next-account check below still runs.
                    resolvedContent.interval?.let { interval ->
                        markAccountAsNotified(resolvedContent.accountId, interval)
                        trackDismissed(resolvedContent)
                    }
                    shouldDismiss = !showSessionTimeoutScreenForNextAccount()
                }
            },
            onLoginButtonClicked = {
                coroutineScope.launch {
                    trackLoginButtonClicked(resolvedContent)
                }
            },
        )

    return model
}

context(SessionTimeoutPresenterContext)
@Composable
private fun trackSessionTimeoutAlertViewed(
    notificationContent: NotificationContent,
) {
    // Keys exclude email and environment, so changing only those does not re-send the view event.
    LaunchedEffect(notificationContent.type, notificationContent.interval, notificationContent.accountId) {
        notificationContent.interval?.let { interval ->
            if (notificationContent.fromSystemUI && notificationContent.type == Type.SESSION_TIMEOUT) {
                // Sent only for SESSION_TIMEOUT content opened from the system UI that carries an
                // interval.
                analytics.trackSessionTimeoutAlarmViewed(
                    atlassianAccountId = AtlassianAccountId(
                        identifier = notificationContent.accountId.value,
                        email = notificationContent.email,
                    ),
                    interval = interval,
                )
            }
        }
    }
}

context(SessionTimeoutPresenterContext)
private fun trackDismissed(
    notificationContent: NotificationContent,
) {
    // Interval may be null and is passed through unchanged.
    analytics.trackTimeoutAlarmDismissed(
        atlassianAccountId = AtlassianAccountId(
            identifier = notificationContent.accountId.value,
            email = notificationContent.email,
        ),
        interval = notificationContent.interval,
    )
}

context(SessionTimeoutPresenterContext)
private fun trackNotificationClicked(
    notificationContent: NotificationContent,
) {
    val atlaccountId = AtlassianAccountId(
        identifier = notificationContent.accountId.value,
        email = notificationContent.email,
    )
    when (notificationContent.type) {
        // requireNotNull throws IllegalArgumentException if timeout content has no interval.
        Type.SESSION_TIMEOUT -> {
            analytics.trackSessionTimeoutNotificationClicked(
                accountId = atlaccountId,
                interval = requireNotNull(notificationContent.interval),
            )
        }
        // Expired notifications are tracked without an interval.
        Type.SESSION_EXPIRED -> {
            analytics.trackSessionExpiredNotificationClicked(
                accountId = atlaccountId,
            )
        }
    }
}

context(SessionTimeoutPresenterContext)
private fun trackLoginButtonClicked(
    notificationContent: NotificationContent,
) {
    analytics.trackLoginButtonClicked(
        atlassianAccountId = AtlassianAccountId(
            identifier = notificationContent.accountId.value,
            email = notificationContent.email,
        ),
        interval = notificationContent.interval,
    )
}
