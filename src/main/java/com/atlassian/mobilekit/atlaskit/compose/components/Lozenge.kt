/*
 * Draws a small rounded badge that shows one line of uppercased text on a colored background. The
 * explicit-color overload builds the Surface and Text. The type-based overload looks up a
 * background and text color pair for a LozengeType from the LocalAdsTokens design tokens and
 * passes it to the explicit-color overload, so both share one layout. Token colors are read from
 * the current composition each time the badge recomposes.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.atlaskit.compose.theme.LocalAdsTokens

import java.util.Locale

/**
 * Use this overload for colors that no LozengeType covers; the shape, padding and truncation stay
 * the same as for the type-based badges.
 */
@Composable
fun Lozenge(
    modifier: Modifier = Modifier,
    text: String,
    containerColor: Color,
    contentColor: Color,
    style: TextStyle = MaterialTheme.typography.labelLarge
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        color = containerColor
    ) {
        // Uppercasing with Locale.ROOT gives the same label on every device locale; a Turkish
        // locale, for example, would turn "i" into a dotted capital. Long labels are cut with an
        // ellipsis instead of wrapping, so the badge height stays fixed.
        Text(
            text = text.uppercase(Locale.ROOT),
            modifier = Modifier.padding(
                vertical = 2.dp,
                horizontal = 6.dp
            ),
            color = contentColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = style
        )
    }
}

@Composable
fun Lozenge(
    modifier: Modifier = Modifier,
    text: String,
    lozengeType: LozengeType,
    style: TextStyle = MaterialTheme.typography.labelLarge
) {
    // Takes the token colors chosen for the type and passes them on to the explicit-color
    // overload.
    val (backgroundColor, contentColor) = getLozengeColors(lozengeType)

    Lozenge(
        modifier = modifier,
        text = text,
        containerColor = backgroundColor,
        contentColor = contentColor,
        style = style
    )
}

/**
 * Marked composable because it reads LocalAdsTokens.current. Each Bold variant pairs the stronger
 * background with text.inverse, and each plain variant pairs a light background with the text
 * token of the same role. Since the when is used as an expression, a new LozengeType without a
 * branch will not compile.
 */
@Composable
private fun getLozengeColors(
    type: LozengeType
): LozengeColors = when (type) {
    LozengeType.Success -> LozengeColors(
        background = LocalAdsTokens.current.background.success,
        text = LocalAdsTokens.current.text.success
    )

    LozengeType.SuccessBold -> LozengeColors(
        background = LocalAdsTokens.current.background.successBold,
        text = LocalAdsTokens.current.text.inverse
    )

    LozengeType.Error -> LozengeColors(
        background = LocalAdsTokens.current.background.danger,
        text = LocalAdsTokens.current.text.danger
    )

    LozengeType.ErrorBold -> LozengeColors(
        background = LocalAdsTokens.current.background.dangerBold,
        text = LocalAdsTokens.current.text.inverse
    )

    LozengeType.InProgress -> LozengeColors(
        background = LocalAdsTokens.current.background.information,
        text = LocalAdsTokens.current.text.information
    )

    LozengeType.InProgressBold -> LozengeColors(
        background = LocalAdsTokens.current.background.informationBold,
        text = LocalAdsTokens.current.text.inverse
    )

    LozengeType.New -> LozengeColors(
        background = LocalAdsTokens.current.background.discovery,
        text = LocalAdsTokens.current.text.discovery
    )

    LozengeType.NewBold -> LozengeColors(
        background = LocalAdsTokens.current.background.discoveryBold,
        text = LocalAdsTokens.current.text.inverse
    )

    LozengeType.Moved -> LozengeColors(
        background = LocalAdsTokens.current.background.warning,
        text = LocalAdsTokens.current.text.warning
    )

    LozengeType.MovedBold -> LozengeColors(
        background = LocalAdsTokens.current.background.warningBold,
        text = LocalAdsTokens.current.text.inverse
    )

    // Default pairs the neutral background with subtle text, not with a neutral text token.
    LozengeType.Default -> LozengeColors(
        background = LocalAdsTokens.current.background.neutral,
        text = LocalAdsTokens.current.text.subtle
    )

    LozengeType.DefaultBold -> LozengeColors(
        background = LocalAdsTokens.current.background.neutralBold,
        text = LocalAdsTokens.current.text.inverse
    )
}

/**
 * Shows the SuccessBold badge; the label appears as PREVIEW TEXT because of the uppercasing.
 */
@Preview
@Composable
fun LozengePreview() {
    Lozenge(text = "Preview Text", lozengeType = LozengeType.SuccessBold)
}
