/*
 * Shows a themed alert dialog for login errors, with a required positive button and an optional
 * negative button. LoginErrorDialog wraps each callback in a remembered lambda that passes
 * dialogId, so one handler can tell several dialogs apart. ButtonRow lays the buttons out
 * right-aligned, and LoginErrorDialogButton draws each one as an uppercased text button.
 */
package com.atlassian.mobilekit.idcore.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

@Composable
fun LoginErrorDialog(
    title: String,
    message: String,
    positiveButtonText: String,
    modifier: Modifier = Modifier,
    negativeButtonText: String? = null,
    dialogId: String? = null,
    onPositiveButtonClicked: (dialogId: String?) -> Unit = {  },
    onNegativeButtonClicked: (dialogId: String?) -> Unit = {  },
    onUserDismissed: (dialogId: String?) -> Unit = {  },
) {

    // AlertDialog expects a no-argument callback, so dialogId is bound in here. Keying remember on
    // both the callback and the id reuses the same lambda across recompositions until either one
    // changes.
    val onDismissWrapper: () -> Unit = remember(onUserDismissed, dialogId) { { onUserDismissed(dialogId) } }

    // A dismiss request, such as back or a tap outside the dialog, goes to onUserDismissed rather
    // than to either button callback, so callers can treat dismissal separately.
    AlertDialog(
        onDismissRequest = onDismissWrapper,
        buttons = {
            val onPositiveWrapper: () -> Unit = remember(onPositiveButtonClicked, dialogId) { { onPositiveButtonClicked(dialogId) } }
            val onNegativeWrapper: () -> Unit = remember(onNegativeButtonClicked, dialogId) { { onNegativeButtonClicked(dialogId) } }
            ButtonRow(
                positiveButtonText = positiveButtonText,
                negativeButtonText = negativeButtonText,
                onPositiveButtonClicked = onPositiveWrapper,
                onNegativeButtonClicked = onNegativeWrapper,
            )
        },
        modifier = modifier.fillMaxWidth(),
        title = {
            Text(
                text = title,
                color = AtlasTheme.colors.navigation.container.textHeader,
                fontSize = AtlasTheme.dimens.akSectionHeader,
            )
        },
        text = {
            Text(
                text = message,
                color = AtlasTheme.colors.navigation.container.textSubtitle,
                fontSize = AtlasTheme.dimens.akBody,
            )
        }
    )
}

@Composable
private fun ButtonRow(
    positiveButtonText: String,
    negativeButtonText: String?,
    onPositiveButtonClicked: () -> Unit,
    onNegativeButtonClicked: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
    ) {

        // When negativeButtonText is null, no negative button is drawn and onNegativeButtonClicked
        // can never fire. The end padding keeps 8dp between it and the positive button.
        negativeButtonText?.let {
            LoginErrorDialogButton(
                text = it,
                modifier = Modifier.padding(end = 8.dp),
                onClick = onNegativeButtonClicked
            )
        }
        // Because the row uses Arrangement.End and this button comes last, the positive button
        // always sits at the far right.
        LoginErrorDialogButton(
            text = positiveButtonText,
            onClick = onPositiveButtonClicked
        )
    }
}

@Composable
private fun LoginErrorDialogButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit
) {
    TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // Kotlin's uppercase() ignores the device locale, so "ok" always shows as "OK".
        Text(text = text.uppercase(),
            color = AtlasTheme.colors.buttonSet.primaryInverted.text,
        )
    }
}

@Preview
@Composable
fun LoginErrorDialogPreview() {
    AtlasTheme(true) {
        // Only the required arguments are passed, so the preview shows a single OK button and uses
        // the default no-op callbacks.
        LoginErrorDialog(
            title = "Set-up link invalid or expired",
            message = "Please request a new link.",
            positiveButtonText = "OK"
        )
    }
}
