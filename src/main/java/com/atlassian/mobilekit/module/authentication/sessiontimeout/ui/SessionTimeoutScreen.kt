/*
 * Drives the session timeout screen. A presenter turns the latest notification content into a
 * model, and the model's state picks one of three outcomes: return a result to the caller, show a
 * screen asking the user to log in again, or start OAuth login straight away. Login runs through
 * an activity result launcher, and its output is mapped to a notification result and passed back
 * to the model. The content composables stack an image, title, subtitle and button in a centred,
 * scrollable column.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout.ui

import android.content.res.Configuration
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.contract.OAuthLoginContract
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.sessiontimeout.Interval
import kotlinx.coroutines.flow.StateFlow

@Composable
fun SessionTimeoutScreen(
    loginContract: OAuthLoginContract,
    presenter: SessionTimeoutPresenter,
    onResult: (LocalAccountId?) -> Unit,
    notificationContentFlow: StateFlow<NotificationContent>
) {
    // Collecting the StateFlow as state means each new notification content recomposes the screen
    // and rebuilds the model.
    val model = presenter(notificationContentFlow.collectAsState().value)

    // The launcher is registered on every composition, before the branching below, so that both
    // the button and the automatic launch can use it; its results flow through handleLoginResult
    // into model.setNotificationResult.
    val launcher = rememberLauncherForActivityResult(
        contract = loginContract,
        onResult = { result -> handleLoginResult(result, model.setNotificationResult) }
    )

    // Back presses cancel the notification instead of doing the default back navigation.
    BackHandler {
        model.cancelNotification()
    }

    // shouldDismiss is checked first, so once the flow has finished the created account id
    // (possibly null) goes to onResult even if shouldShowUi is still true.
    return when {
        model.state.shouldDismiss -> onResult(model.state.createdAccountId)
        // The UI branch requires an interval; a null interval here throws
        // IllegalArgumentException.
        model.state.shouldShowUi -> SessionTimeoutScreenContent(
            interval = requireNotNull(model.state.interval),
            email = model.state.email
        ) {
            // The model is told about the click before the login activity is launched.
            model.onLoginButtonClicked()
            launcher.launch(model.toLoginInput())
        }
        // Without UI the login flow is started right away
        else -> LaunchedEffect(Unit) { launcher.launch(model.toLoginInput()) }
    }
}

/**
 * Stateless content that only renders its arguments. background comes before padding so the colour
 * also fills the 16dp margin, and verticalScroll keeps everything reachable when the column is
 * taller than the screen.
 */
@Composable
fun SessionTimeoutScreenContent(
    interval: Interval,
    email: String,
    onLoginButtonClicked: () -> Unit
) = Column(
    modifier = Modifier
        .fillMaxSize()
        .background(SessionTimeoutTheme.colors.backgroundColor)
        .padding(16.dp)
        .verticalScroll(rememberScrollState()),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.Center
) {
    HourglassImage()
    Title(interval)
    Subtitle(email)
    LoginButton(onLoginButtonClicked)
}

@Composable
private fun LoginButton(onLoginButtonClicked: () -> Unit) {
    // The button is a fixed 260dp wide, with 24dp of space above it.
    Button(
        onClick = onLoginButtonClicked,
        shape = RoundedCornerShape(2.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = SessionTimeoutTheme.colors.primaryButtonContainerColor,
            contentColor = SessionTimeoutTheme.colors.primaryButtonContentColor
        ),
        modifier = Modifier
            .padding(top = 24.dp)
            .width(260.dp)
            .wrapContentHeight(),
        content = {
            Text(
                stringResource(id = R.string.auth_session_timeout_login_button)
            )
        }
    )
}

@Composable
private fun Subtitle(email: String) {
    // The email is substituted into the admin message string as its format argument.
    Text(
        stringResource(R.string.auth_session_timeout_admin_message, email),
        style = MaterialTheme.typography.bodyLarge,
        color = SessionTimeoutTheme.colors.contentColor,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(top = 16.dp)
    )
}

@Composable
private fun Title(interval: Interval) {
    Text(
        interval.asStringResource(),
        style = MaterialTheme.typography.headlineSmall,
        color = SessionTimeoutTheme.colors.contentColor,
        textAlign = TextAlign.Center
    )
}

@Composable
private fun HourglassImage() {
    // The image is shown in portrait orientation only
    if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
        // A null content description marks the image as decorative for accessibility services.
        Image(
            painterResource(R.drawable.auth_hourglass),
            contentDescription = null,
            modifier = Modifier.padding(bottom = 30.dp)
        )
    }
}

/**
 * Renders the content for tooling with fixed sample data and a no-op click handler.
 */
@Composable
@Preview
@Suppress("FunctionNaming")
fun ScreenPreview() = SessionTimeoutTheme(
    false,
    content = {
        SessionTimeoutScreenContent(
            interval = Interval(2u, Interval.Unit.MINUTES),
            email = "user@mail.example",
            onLoginButtonClicked = {}
        )
    }
)

/**
 * The interval value is passed twice: once to choose the plural form and once as the format
 * argument. For example, Interval(2u, MINUTES) selects the minutes plural for a count of 2 and
 * inserts 2 into the text.
 */
@Composable
private fun Interval.asStringResource() = pluralStringResource(
    when (unit) {
        Interval.Unit.MINUTES -> R.plurals.auth_session_timeout_notification_title_minutes_non_final
        Interval.Unit.HOURS -> R.plurals.auth_session_timeout_notification_title_hours_non_final
        Interval.Unit.DAYS -> R.plurals.auth_session_timeout_notification_title_days_non_final
    },
    value.toInt(),
    value.toInt()
)

/**
 * Each call creates a new LocalAccountId, so every launch gets a fresh id, while environment and
 * email come from the current state.
 */
private fun SessionTimeoutModel.toLoginInput() = OAuthLoginContract.Input(
    LocalAccountId(),
    state.environment,
    state.email
)

private fun handleLoginResult(
    result: OAuthLoginContract.Output,
    onResult: (NotificationResult) -> Unit
) {
    if (result is OAuthLoginContract.Output.Cancelled) {
        onResult(NotificationResult.Cancelled)
        // Returning here stops a cancelled login from also being reported as Completed.
        return
    }
    // Any other output that is not AccountCreated completes with a null account.
    onResult(NotificationResult.Completed((result as? OAuthLoginContract.Output.AccountCreated)?.authAccount))
}
