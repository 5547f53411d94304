/*
 * Shows a full-screen warning that the signed-in account has no sites. It offers a back arrow in
 * the top bar and two full-width buttons. The public composable builds a Material 3 scaffold and
 * passes the scaffold's inner padding to the private content composable, so the text and buttons
 * sit below the top bar. The composables hold no state, and each action is handed unchanged to one
 * of three caller-supplied callbacks.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.module.authentication.R

/**
 * The opt-in is needed for the Material 3 APIs marked experimental that this function calls.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CreateSiteWarning(
    closeWarningClicked: () -> Unit,
    createNewSiteClicked: () -> Unit,
    onBackClicked: () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClicked) {
                        // The auto-mirrored arrow flips in right-to-left layouts, and its content
                        // description gives screen readers the back label.
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringResource(R.string.auth_back)
                        )
                    }
                })
        }
    ) { padding ->
        CreateSiteWarningContent(
            modifier = Modifier.padding(padding),
            closeWarningClicked = closeWarningClicked,
            createNewSiteClicked = createNewSiteClicked,
        )
    }
}

@Preview
@Composable
private fun CreateSiteWarningPreview() {
    // The preview wraps the screen in MaterialTheme so the typography styles resolve, and passes
    // no-op callbacks.
    MaterialTheme {
        CreateSiteWarning({}, {}, {})
    }
}

@Composable
private fun CreateSiteWarningContent(
    modifier: Modifier,
    closeWarningClicked: () -> Unit,
    createNewSiteClicked: () -> Unit,
) {
    // The 32 dp horizontal inset is added to the scaffold padding already in the modifier. The
    // column stacks the title, the message and then the two buttons.
    Column(modifier = modifier.padding(horizontal = 32.dp)) {
        Text(
            modifier = Modifier.padding(bottom = 12.dp),
            text = stringResource(R.string.auth_your_account_has_no_sites),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )

        // Merging descendants makes the message a single accessibility node.
        Text(
            modifier = Modifier
                .padding(bottom = 24.dp)
                .semantics(mergeDescendants = true) {},
            text = stringResource(R.string.auth_no_site_message),
            style = MaterialTheme.typography.bodyMedium,
            textAlign = TextAlign.Center,
        )

        // This filled button calls closeWarningClicked, not onBackClicked, even though it shows
        // the same back string as the top-bar arrow.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = closeWarningClicked
        ) {
            Text(stringResource(R.string.auth_back))
        }

        // The vertical padding comes after fillMaxWidth, which spaces this outlined button 8 dp
        // away from the filled button above it.
        OutlinedButton(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            onClick = createNewSiteClicked
        ) {
            Text(stringResource(R.string.auth_create_a_new_site))
        }
    }
}
