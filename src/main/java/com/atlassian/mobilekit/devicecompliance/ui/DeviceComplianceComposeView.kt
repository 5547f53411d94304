/*
 * Renders a full-screen, vertically scrollable device-compliance screen in Compose with a product
 * logo, a lock icon shown only in portrait, a title, a description and up to two action buttons.
 * DeviceComplianceComposeView builds the column inside DeviceComplianceTheme. It hands the
 * description to ShowDescription and each button to ShowActionButton, passing the caller's click
 * lambdas straight through. All visible text comes from string resource ids carried in
 * EventTextData, EventDescriptionData and EventActionData. A preview renders the screen with only
 * a title and a description.
 */
package com.atlassian.mobilekit.devicecompliance.ui

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.atlassian.mobilekit.devicecompliance.R
import com.atlassian.mobilekit.devicecompliance.events.framework.EventActionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventDescriptionData
import com.atlassian.mobilekit.devicecompliance.events.framework.EventTextData
import com.atlassian.mobilekit.devicecompliance.events.framework.getAnnotatedText
import com.atlassian.mobilekit.devicecompliance.ui.theme.DeviceComplianceDimensions
import com.atlassian.mobilekit.devicecompliance.ui.theme.DeviceComplianceTheme
import com.atlassian.mobilekit.module.atlaskit.R as AtlaskitR

/**
 * Each button is drawn only when its EventActionData is non-null, so a click listener passed
 * without matching action data is never attached to anything. The default listeners do nothing.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceComplianceComposeView(
    @DrawableRes productLogo: Int,
    titleData: EventTextData,
    descriptionData: EventDescriptionData,
    primaryActionData: EventActionData? = null,
    primaryButtonClickListener: () -> Unit = {},
    secondaryActionData: EventActionData? = null,
    secondaryButtonClickListener: () -> Unit = {},
) {
    DeviceComplianceTheme {
        // Background comes before padding so the color also fills the padded margin.
        // verticalScroll is applied last so content taller than the screen scrolls instead of
        // being clipped.
        Column(
            modifier = Modifier
                .background(DeviceComplianceTheme.deviceComplianceColors.backgroundColor)
                .padding(DeviceComplianceDimensions.padding)
                .fillMaxSize()
                .verticalScroll(state = rememberScrollState()),

            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            Spacer(modifier = Modifier.height(DeviceComplianceDimensions.logoTopSpace))
            // The painter is kept in a local so its intrinsic size can be read for the aspect
            // ratio below.
            val painter = painterResource(id = productLogo)
            // The height is fixed at logoHeight and the width follows from the drawable's
            // intrinsic ratio. For example, a 300×100 logo gives a ratio of 3, so the logo is
            // drawn three times as wide as logoHeight.
            Image(
                modifier = Modifier
                    .height(DeviceComplianceDimensions.logoHeight)
                    .aspectRatio(
                        painter.intrinsicSize.width
                            / painter.intrinsicSize.height,
                    )
                    .fillMaxWidth(),
                painter = painter,
                contentDescription = stringResource(id = R.string.devicecompliance_product_logo_cd)
            )

            // Reading LocalConfiguration makes this recompose on rotation. The lock icon and its
            // spacer are left out in every orientation other than portrait, including an undefined
            // orientation.
            if (LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT) {
                Spacer(modifier = Modifier.height(DeviceComplianceDimensions.iconTopSpace))
                Image(
                    painter = painterResource(id = R.drawable.devicecompliance_app_locked),
                    contentDescription = stringResource(id = R.string.devicecompliance_lock_icon_cd)
                )
            }
            // The fixed spacers set the vertical rhythm between logo, icon, title and description,
            // and they are part of the layout in both orientations.
            Spacer(modifier = Modifier.height(DeviceComplianceDimensions.titleTopSpace))
            // The title is resolved from its resource id only, so any other content in titleData
            // is not used here.
            Text(
                modifier = Modifier
                    .padding(DeviceComplianceDimensions.padding)
                    .fillMaxWidth(),
                text = stringResource(titleData.resId),
                color = colorResource(id = AtlaskitR.color.N0),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineSmall
            )
            Spacer(modifier = Modifier.height(DeviceComplianceDimensions.descriptionTopSpace))

            // The description is built separately so it can carry its own accessibility text.
            ShowDescription(eventDescriptionData = descriptionData)

            // The primary button gets only top padding of buttonPadding and has no border.
            if (primaryActionData != null) {
                ShowActionButton(
                    actionData = primaryActionData,
                    actionClicked = primaryButtonClickListener,
                    buttonColor = ButtonDefaults.buttonColors(
                        containerColor = DeviceComplianceTheme.deviceComplianceColors.primaryButtonContainerColor,
                        contentColor = DeviceComplianceTheme.deviceComplianceColors.primaryButtonContentColor,
                    ),
                    modifier = Modifier
                        .padding(top = DeviceComplianceDimensions.buttonPadding)
                        .width(DeviceComplianceDimensions.buttonWidth)
                        .wrapContentHeight()
                        .testTag("primaryButton")
                )
            }

            // The secondary button has buttonTopSpace above and below, plus a border drawn with
            // the secondary stroke color, which sets it apart from the primary button.
            if (secondaryActionData != null) {
                ShowActionButton(
                    actionData = secondaryActionData,
                    actionClicked = secondaryButtonClickListener,
                    buttonColor = ButtonDefaults.buttonColors(
                        containerColor = DeviceComplianceTheme.deviceComplianceColors.secondaryButtonContainerColor,
                        contentColor = DeviceComplianceTheme.deviceComplianceColors.secondaryButtonContentColor,
                    ),
                    modifier = Modifier
                        .padding(top = DeviceComplianceDimensions.buttonTopSpace, bottom = DeviceComplianceDimensions.buttonTopSpace)
                        .width(DeviceComplianceDimensions.buttonWidth)
                        .wrapContentHeight()
                        .testTag("secondaryButton"),
                    borderStroke = BorderStroke(
                        width = DeviceComplianceDimensions.buttonBorderStroke,
                        color = DeviceComplianceTheme.deviceComplianceColors.secondaryButtonBorderStrokeColor,
                    ),
                )
            }
        }
    }
}

/**
 * Draws the description centered in a dimmed color and sets the contentDescription that screen
 * readers announce instead of the visible text.
 */
@Composable
private fun ShowDescription(eventDescriptionData: EventDescriptionData) {
    val context = LocalContext.current
    // getAnnotatedText resolves the text with the current context, so it can be used both for
    // display and for the accessibility string.
    val annotatedDescription = eventDescriptionData.descriptionText.getAnnotatedText(context)
    // When accessibilityText is null, the announced string falls back to the plain description.
    // toString keeps only the characters and drops any styling.
    val annotatedAccessibilityText = eventDescriptionData.accessibilityText?.getAnnotatedText(context)?.toString()
        ?: annotatedDescription.toString()

    Text(
        text = annotatedDescription,
        modifier = Modifier
            .padding(DeviceComplianceDimensions.padding)
            .fillMaxWidth()
            .semantics { contentDescription = annotatedAccessibilityText },
        color = colorResource(id = AtlaskitR.color.N0).copy(alpha = 0.6f),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyLarge
    )
}

/**
 * Draws one rounded button using the caller's colors, modifier and optional border. The border
 * defaults to null, so the button has none unless a stroke is passed.
 */
@Composable
private fun ShowActionButton(
    actionData: EventActionData,
    actionClicked: () -> Unit,
    buttonColor: ButtonColors,
    modifier: Modifier = Modifier,
    borderStroke: BorderStroke? = null,
) {
    // The label is read through the context with getString rather than stringResource, and it uses
    // only the action's title resource id.
    val localContext = LocalContext.current
    val buttonShape = RoundedCornerShape(DeviceComplianceDimensions.buttonRadius)
    // The onClick lambda forwards to actionClicked when the button is clicked.
    Button(
        onClick = { actionClicked() },
        modifier = modifier,
        shape = buttonShape,
        colors = buttonColor,
        border = borderStroke,
    ) {
        Text(text = localContext.getString(actionData.title.resId))
    }
}

/**
 * Composable preview function
 */
@Preview
@Composable
private fun DefaultPreview() {
    // No action data is passed, so the preview shows the logo, title and description without any
    // buttons.
    DeviceComplianceComposeView(
        productLogo = AtlaskitR.drawable.ic_jira_task,
        titleData = EventTextData(
            R.string.devicecompliance_localauth_locked_title
        ),
        descriptionData = EventDescriptionData(
            descriptionText = EventTextData(
                R.string.devicecompliance_localauth_locked_desc
            )
        ),
        primaryButtonClickListener = { },
    )
}
