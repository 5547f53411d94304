/*
 * Handles session timeout alarm broadcasts. On each receive it injects its fields, checks the
 * feature flag, then reads the account, email and interval from the intent extras to show a
 * notification or to record that one was dismissed. makeExtras writes the extras, and the Bundle
 * and Intent extension properties read them back, throwing IllegalArgumentException on missing or
 * invalid values. Both existing notifications for the account are cancelled before any action is
 * handled. Failures are caught in onReceive and passed to analytics instead of escaping the
 * receiver.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.RemoteAccountId
import com.atlassian.mobilekit.module.authentication.redux.model.toRemoteAccountIdOrThrow
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutAnalytics
import com.atlassian.mobilekit.module.authentication.sessiontimeout.SessionTimeoutFeature
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import java.util.Date
import javax.inject.Inject

/**
 * The injector decides how the lateinit fields below are filled, so a caller can supply its own.
 */
class SessionTimeoutReceiver(private val inject: (Context, SessionTimeoutReceiver) -> Unit) :
    BroadcastReceiver() {
    /**
     * Android creates manifest-declared receivers through a no-argument constructor; this one
     * falls back to DefaultInjector.
     */
    constructor() : this(DefaultInjector)

    @Inject
    lateinit var analytics: SessionTimeoutAnalytics

    @Inject
    lateinit var showSessionTimeoutNotification: ShowSessionTimeoutNotification

    @Inject
    lateinit var showSessionExpiredNotification: ShowSessionExpiredNotification

    @Inject
    lateinit var cancelSessionTimeoutNotification: CancelSessionTimeoutNotification

    @Inject
    lateinit var cancelSessionExpiredNotification: CancelSessionExpiredNotification

    @Inject
    lateinit var feature: SessionTimeoutFeature

    override fun onReceive(context: Context, intent: Intent) {
        // This must run first, because every lateinit field below is read later and reading one
        // before injection throws UninitializedPropertyAccessException.
        inject(context, this)

        val isSessionTimeoutFeatureEnabled = feature.isEnabled
        Sawyer.safe.recordBreadcrumb(
            "Session timeout alarm received",
            mapOf("isSessionTimeoutEnabled" to isSessionTimeoutFeatureEnabled.toString())
        )

        // If the session timeout feature is disabled, we don't want to show the notification
        if (!isSessionTimeoutFeatureEnabled) {
            Sawyer.safe.d(LOG_TAG, "Session timeout feature is disabled")
            return
        }

        // Missing extras, unknown enum names and failed requires in showNotification end up here
        // and are logged, rather than crashing the broadcast.
        runCatching {
            showNotification(intent)
        }.onFailure {
            analytics.logError(LOG_TAG, it)
        }.onSuccess {
            // The interval is read in its own runCatching because expired and cancel intents may
            // carry none, and a missing interval would otherwise throw inside the success handler;
            // in that case it is logged as null.
            runCatching { intent.interval }.getOrNull().also { interval ->
                Sawyer.unsafe.d(
                    LOG_TAG,
                    "Session timeout alarm received for ${intent.email} at ${Date()}." +
                        " action: ${intent.action}, interval: $interval"
                )
            }
        }
    }

    // region Notifications
    private fun showNotification(intent: Intent) {
        // The account id is read before anything else, so an intent without one throws before any
        // notification is cancelled.
        val remoteAccountId = intent.remoteAccountId
        cancelNotifications(forAccount = remoteAccountId)

        // An unrecognised action shows nothing, but the cancellations above have already run.
        when (intent.action) {
            ACTION_NOTIFY_SESSION_EXPIRED -> showSessionExpiredNotification(intent, remoteAccountId)
            ACTION_NOTIFY_SESSION_TIMEOUT -> showSessionTimeoutNotification(intent, remoteAccountId)
            // The notifications for this account were already cleared above, so this branch only
            // records the dismissal.
            ACTION_TRACK_CANCEL_SESSION_TIMEOUT_NOTIFICATION -> cancelSessionTimeoutNotification(intent)
        }
    }

    private fun cancelSessionTimeoutNotification(intent: Intent) {
        // The cancel extra names which kind of notification was dismissed; any other value,
        // including null, records nothing.
        when (intent.getStringExtra(EXTRA_CANCEL_ACTION)) {
            ACTION_NOTIFY_SESSION_EXPIRED -> {
                intent.AtlassianAccountId()
                    .also(analytics::trackSessionExpiredNotificationDismissed)
            }

            ACTION_NOTIFY_SESSION_TIMEOUT -> {
                intent.AtlassianAccountId()
                    .also { analytics.trackSessionTimeoutNotificationDismissed(it, intent.interval) }
            }

            else -> Unit
        }
    }

    private fun showSessionExpiredNotification(intent: Intent, accountId: RemoteAccountId) {
        val email = intent.email
        // The whole extras bundle is passed on, so the notification receives every value
        // makeExtras stored.
        val extras = requireNotNull(intent.extras)
        showSessionExpiredNotification.invoke(accountId.value, email, extras)
    }

    private fun showSessionTimeoutNotification(intent: Intent, accountId: RemoteAccountId) {
        // A timeout notification needs a positive interval and a known unit; if either is missing,
        // this throws and onReceive logs it.
        val interval = intent.interval
        val email = intent.email
        val extras = requireNotNull(intent.extras)
        showSessionTimeoutNotification.invoke(accountId.value, interval, email, extras)
    }

    /**
     * Both kinds are cleared for the account, so a new notice never sits beside an older one of
     * either kind for that account.
     */
    private fun cancelNotifications(forAccount: RemoteAccountId) {
        cancelSessionTimeoutNotification.invoke(forAccount)
        cancelSessionExpiredNotification.invoke(forAccount)
    }
    // endregion

    private fun Intent.AtlassianAccountId(): AtlassianAccountId {
        // Needs both the remote account id and the email; if either is missing, this throws.
        return AtlassianAccountId(remoteAccountId.value, email)
    }

    companion object {
        private const val EXTRA_EXPIRES_AT = "expiresAt"
        internal const val EXTRA_INTERVAL = "interval"
        internal const val EXTRA_INTERVAL_UNIT = "interval_unit"
        internal const val EXTRA_ENVIRONMENT = "environment"
        internal const val EXTRA_EMAIL = "email"
        internal const val EXTRA_REMOTE_ACCOUNT_ID = "remoteAccountId"
        internal const val EXTRA_NOTIFY_ACTION = "notify_action"
        internal const val EXTRA_CANCEL_ACTION = "cancel_action"
        internal const val ACTION_NOTIFY_SESSION_TIMEOUT =
            "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY"

        internal const val ACTION_NOTIFY_SESSION_EXPIRED =
            "com.atlassian.mobilekit.module.authentication.sessiontimeout.NOTIFY_EXPIRED"

        internal const val ACTION_TRACK_CANCEL_SESSION_TIMEOUT_NOTIFICATION =
            "com.atlassian.mobilekit.module.authentication.sessiontimeout.TRACK_CANCEL_NOTIFICATION"
        internal const val LOG_TAG = "SessionTimeoutAlarmReceiver"

        // region Bundle extensions
        val Bundle.remoteAccountId: RemoteAccountId
            get() = getString(EXTRA_REMOTE_ACCOUNT_ID).toRemoteAccountIdOrThrow()

        /**
         * getLong returns -1 when the key is absent or its stored value is null, so the require
         * rejects those cases along with 0 and negatives. For example, a stored 15 with a valid
         * unit name gives Interval(15u, unit).
         */
        val Bundle.interval: Interval
            get() = getLong(EXTRA_INTERVAL, -1L).also {
                require(it > 0L) { "Notification interval must be greater than 0" }
            }.let {
                Interval(
                    it.toULong(),
                    requireNotNull(getString(EXTRA_INTERVAL_UNIT)?.let { unit -> Interval.Unit.valueOf(unit) }) {
                        "Interval unit cannot be null"
                    }
                )
            }

        val Bundle.email: String
            get() = getString(EXTRA_EMAIL) ?: throw IllegalArgumentException("Email cannot be null")

        val Bundle.environment: AuthEnvironment
            get() = getString(EXTRA_ENVIRONMENT)?.let { AuthEnvironment.valueOf(it) }
                ?: throw IllegalArgumentException("Environment cannot be null")
        // endregion

        // region Intent extensions
        val Intent.remoteAccountId: RemoteAccountId
            get() = extras?.remoteAccountId
                ?: throw IllegalArgumentException("Remote account id cannot be null")

        val Intent.interval: Interval
            get() = extras?.interval ?: throw IllegalArgumentException("Interval cannot be null")

        val Intent.email: String
            get() = extras?.email ?: throw IllegalArgumentException("Email cannot be null")

        val Intent.environment: AuthEnvironment
            get() = extras?.environment
                ?: throw IllegalArgumentException("Environment cannot be null")
        // endregion

        @Suppress("LongParameterList")
        fun makeExtras(
            account: AuthAccount,
            expiresAt: Long,
            interval: Interval?,
            origin: Origin
        ): Bundle {
            // An account without an environment cannot be scheduled; this throws before any bundle
            // is built.
            val authEnvironment = requireNotNull(account.authEnvironment) {
                "AuthEnvironment must not be null"
            }
            // Origin selects the notify action stored in the bundle, not the intent action itself.
            val notifyAction = when (origin) {
                Origin.SessionTimeout -> ACTION_NOTIFY_SESSION_TIMEOUT
                Origin.SessionExpired -> ACTION_NOTIFY_SESSION_EXPIRED
            }

            // A null interval or email is stored as a null value. The expired path never reads the
            // interval, but a null email makes both show paths throw when the alarm is received.
            return bundleOf(
                EXTRA_REMOTE_ACCOUNT_ID to account.remoteId,
                EXTRA_EXPIRES_AT to expiresAt,
                EXTRA_INTERVAL to interval?.value?.toLong(),
                EXTRA_INTERVAL_UNIT to interval?.unit?.name,
                EXTRA_ENVIRONMENT to authEnvironment.name,
                EXTRA_EMAIL to account.userProfile?.email,
                EXTRA_NOTIFY_ACTION to notifyAction
            )
        }
    }

    enum class Origin {
        SessionTimeout, SessionExpired
    }
}
