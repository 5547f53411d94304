/*
 * Counts login attempts in a shared HelpState and calls the help presenter once three attempts
 * build up inside a 24-hour window. Error, new-screen and cancel events each record an attempt and
 * then check the threshold, while success clears the count. The state holds the attempt count and
 * the start time of the current run, and the time source can be replaced for tests.
 */
package com.atlassian.mobilekit.module.authentication.help

import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.module.authentication.HelpConfig
import com.atlassian.mobilekit.module.datakit.Key
import java.util.Calendar

internal class DefaultHelpCallToAction @JvmOverloads constructor(
    private val helpState: HelpState,
    private val helpConfig: HelpConfig?,
    private val helpPresenter: () -> Unit,
    private val timeProvider: () -> Long = { System.currentTimeMillis() }
) : HelpCallToAction {

    override fun onErrorAcknowledged() {
        updateStateWithNewLoginAttempt()
        showIfNeeded()
    }

    override fun onNewLoginScreen() {
        updateStateWithNewLoginAttempt()
        showIfNeeded()
    }

    override fun onLoginCancelled() {
        updateStateWithNewLoginAttempt()
        showIfNeeded()
    }

    override fun onLoginSuccess() {
        resetAttempts()
    }

    private fun showIfNeeded() {
        // With no help config nothing is shown, but attempts still build up.
        helpConfig ?: return

        // For example, the third event brings loginAttempts to 3, so the count drops to 0 before
        // the presenter runs, and three more events are needed to show it again.
        if (helpState.loginAttempts >= ATTEMPTS_BEFORE_PROMPT) {
            resetAttempts()
            helpPresenter()
        }
    }

    private fun updateStateWithNewLoginAttempt() {
        val newTime = timeProvider()
        if (isNewSession(newTime)) {
            resetAttempts()
        }
        helpState.loginAttempts++
        if (helpState.loginTryStartTime == null) {
            helpState.loginTryStartTime = newTime
        }
    }

    // A start time more than 24 hours before now starts a new session. A null start time is
    // compared against Long.MAX_VALUE, so it never counts as expired.
    private fun isNewSession(currentTime: Long): Boolean {
        return Calendar.getInstance().apply {
            timeInMillis = currentTime
            add(Calendar.HOUR, -RESET_TIMEOUT_HOURS)
        }.timeInMillis > (helpState.loginTryStartTime ?: Long.MAX_VALUE)
    }

    private fun resetAttempts() {
        helpState.loginAttempts = 0
        helpState.loginTryStartTime = null
    }

    companion object {
        private const val ATTEMPTS_BEFORE_PROMPT = 3
        private const val RESET_TIMEOUT_HOURS = 24

        @VisibleForTesting
        val loginAttemptsKey = Key("auth_login_attempts", Int::class)

        @VisibleForTesting
        val firstLoginTryKey = Key<Long?>("auth_first_login_try", Long::class)
    }
}
