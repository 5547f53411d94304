/*
 * Shows a warning screen for the case where the user has no sites, and lets them go back or start
 * creating a site. CreateSiteWarning builds the frame: a top bar with a title and a back arrow
 * that calls onBackPressed. It passes the other two callbacks to CreateSiteWarningContent, which
 * lays out the image, the message and two full-width buttons. No state is held here, and every
 * action leaves through the caller's lambdas.
 */
package com.atlassian.mobilekit.module.authentication.createsite.nositewarning

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.module.authentication.R

/**
 * The screen only forwards clicks, so the caller decides what cancel, create and back actually do.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CreateSiteWarning(
    onCancelClicked: () -> Unit,
    onCreateSiteClicked: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // Scaffold gives paddingValues that include the top bar's height, and the Box applies them so
    // the content starts below the bar instead of under it.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {
                    Text(
                        text = stringResource(id = R.string.auth_warning),
                    )
                },
                navigationIcon = {
                    IconButton(onBackPressed) {
                        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = AdsTheme.tokens.surface.primary),
            )
        }, content = { paddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
            ) {
                // Surface draws a background behind the content and sets the content color for the
                // text inside it.
                Surface {
                    CreateSiteWarningContent(onCancelClicked, onCreateSiteClicked)
                }
            }
        },
    )
}

/**
 * The preview renders inside AdsTheme, the same theme the top bar's container color is read from.
 */
@Preview
@Composable
private fun CreateSiteWarningPreview() {
    AdsTheme {
        // The empty lambdas make every click in the preview do nothing.
        CreateSiteWarning({}, {}, {})
    }
}

@Composable
internal fun CreateSiteWarningContent(
    onCancelClicked: () -> Unit,
    onCreateSiteClicked: () -> Unit,
) {
    // The 32dp padding insets everything from the edges, including the full-width buttons at the
    // bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.auth_ic_warning),
            contentDescription = stringResource(id = R.string.auth_warning),
        )
        // A fixed 32dp gap between the image and the message. It differs from the weighted spacer
        // below, which takes whatever height is left over.
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(id = R.string.auth_create_sites_no_sites_warning),
            textAlign = TextAlign.Center,
        )
        // Pushes the buttons to the bottom of the screen
        Spacer(modifier = Modifier.weight(1f))
        // The filled button is "Go back" and calls onCancelClicked. The outlined button below
        // calls onCreateSiteClicked, so swapping the lambdas would swap what the two labels do.
        Button(
            onClick = onCancelClicked,
            modifier = Modifier.fillMaxWidth(),
            content = { Text("Go back") },
        )
        Spacer(modifier = Modifier.height(16.dp))
        OutlinedButton(
            onClick = onCreateSiteClicked,
            modifier = Modifier.fillMaxWidth(),
            content = { Text("Create a site") },
        )
    }
}
