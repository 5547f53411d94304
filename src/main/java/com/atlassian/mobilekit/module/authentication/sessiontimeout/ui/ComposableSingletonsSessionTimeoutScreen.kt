/*
 * Holds shared composable lambdas for the session timeout screen: the log-in button label, sample
 * screen content for a 15-hour interval with a fixed example email, and that content wrapped in a
 * Surface.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval

internal object `ComposableSingletons$SessionTimeoutScreenKt` {

    // Content of the log-in button
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.auth_log_in))
    }

    /**
     * The callback is an empty lambda, so the action in this sample content does nothing.
     */
    internal val lambda_2: @Composable () -> Unit = {
        SessionTimeoutScreenContent(
            Interval(15uL, Interval.Unit.HOURS),
            "user@example.com",
            {},
        )
    }

    /**
     * Passes lambda_2 directly as the Surface content instead of building a new lambda.
     */
    internal val lambda_3: @Composable () -> Unit = {
        Surface(content = lambda_2)
    }
}
