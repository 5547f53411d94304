/*
 * Hosts a Compose screen for a timed-out or expired session, filled from intent extras written by
 * makeExtras and read back through the receiver's extension properties. The screen state lives in
 * a StateFlow, so a new intent reaching the running activity replaces the content instead of
 * restarting it. When the screen reports an outcome, the activity returns RESULT_OK with the
 * account id as an extra and finishes; callers read it with getCreatedAccountId.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material3.Surface
import androidx.core.os.bundleOf
import com.atlassian.mobilekit.module.authentication.contract.OAuthLoginContract
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.redux.model.toLocalAccountIdOrThrow
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.HandleSessionTimeoutContract
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutNotificationData
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver.Companion.email
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver.Companion.environment
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver.Companion.interval
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.SessionTimeoutReceiver.Companion.remoteAccountId
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class SessionTimeoutActivity : AppCompatActivity() {
    @Inject
    internal lateinit var loginContract: OAuthLoginContract

    @Inject
    internal lateinit var presenter: SessionTimeoutPresenter

    /**
     * Lazy so the intent is read on first use, after the activity has its launch intent;
     * onNewIntent later overwrites the value.
     */
    private val state: MutableStateFlow<NotificationContent> by lazy {
        MutableStateFlow(intent.toNotificationContent())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so loginContract and presenter are set before any
        // content that reads them is built.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)
        setContent()
    }

    private fun setContent() {
        setContent {
            SessionTimeoutTheme {
                Surface {
                    // onResult unwraps the screen's nullable account value to its raw string,
                    // giving null when nothing was created.
                    SessionTimeoutScreen(
                        loginContract = loginContract,
                        presenter = presenter,
                        onResult = { onResult(it?.value) },
                        notificationContentFlow = state.asStateFlow()
                    )
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Pushing to the flow lets the screen already on display switch to the new content;
        // setIntent keeps the intent property in step for later reads.
        state.value = intent.toNotificationContent()
        setIntent(intent)
    }

    private fun onResult(result: String?) {
        // A null result still puts the key, with a null string, so getCreatedAccountId returns
        // null.
        setResult(RESULT_OK, Intent().also { it.putExtra(CREATED_ACCOUNT_ID, result) })
        finish()
    }

    private fun Intent.toNotificationContent(): NotificationContent {
        // Interval is kept only for a SessionTimeout action, and any action other than
        // SessionExpired is treated as a timeout; fromSystemUI is false when the extra is missing.
        return NotificationContent(
            accountId = remoteAccountId,
            environment = environment,
            email = email,
            interval = if (HandleSessionTimeoutContract.Action.SessionTimeout.contains(this)) interval else null,
            type = if (HandleSessionTimeoutContract.Action.SessionExpired.contains(this)) Type.SESSION_EXPIRED else Type.SESSION_TIMEOUT,
            fromSystemUI = getBooleanExtra(FROM_SYSTEM_UI, false))
    }

    companion object {
        private const val CREATED_ACCOUNT_ID = "added_account_id"
        private const val FROM_SYSTEM_UI = "from_system_ui"

        fun Intent.getCreatedAccountId(): LocalAccountId? {
            return extras?.getCreatedAccountId()
        }

        private fun Bundle.getCreatedAccountId(): LocalAccountId? {
            // A missing key gives null; a present string goes through toLocalAccountIdOrThrow.
            return getString(CREATED_ACCOUNT_ID)?.toLocalAccountIdOrThrow()
        }

        internal fun makeExtras(
            data: SessionTimeoutNotificationData,
            interval: Interval?,
            fromSystemUi: Boolean,
        ): Bundle {
            // Interval is split into a Long value and its unit name, both null when interval is
            // null; environment is stored by its name.
            return bundleOf(
                "remoteAccountId" to data.remoteAccountId,
                "environment" to data.environment.name,
                "interval" to interval?.value?.toLong(),
                "interval_unit" to interval?.unit?.name,
                "email" to data.email,
                FROM_SYSTEM_UI to fromSystemUi,
            )
        }
    }
}
