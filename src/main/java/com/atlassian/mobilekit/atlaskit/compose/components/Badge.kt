/*
 * Draws small Material 3 badges that show either a number or a piece of text, coloured by a badge
 * type or by explicit colours. The badge-type number overload looks up colours through
 * getBadgeColors and hands them to the explicit-colour overload, which applies the cap. The text
 * overload looks up colours the same way but shows its string unchanged. Setting isTransparent
 * fades the whole badge.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.material3.Badge
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.atlassian.mobilekit.atlaskit.compose.theme.LocalAdsTokens

/**
 * Shows value as text, or "<max>+" when value is above max; passing null for max turns the cap
 * off. With max = 99, a value of 150 shows "99+", 99 shows "99", and negative values appear
 * unchanged.
 */
@Composable
fun BadgeView(
    modifier: Modifier = Modifier,
    isTransparent: Boolean = false,
    max: Int? = 99,
    value: Int,
    containerColor: Color,
    contentColor: Color,
) {
    // The alpha is set on the modifier of the whole Badge, so the background and the text both
    // drop to 10% opacity together.
    val alpha = if (isTransparent) 0.1f else 1f

    Badge(
        modifier = modifier.alpha(alpha = alpha),
        containerColor = containerColor,
        contentColor = contentColor,
        content = {
            // Values above the cap are shown as "<max>+"
            if (max != null && value > max) {
                Text(
                    text = "$max+",
                )
            } else {
                Text(
                    text = "$value",
                )
            }
        },
    )
}

@Composable
fun BadgeView(
    modifier: Modifier = Modifier,
    isTransparent: Boolean = false,
    max: Int? = 99,
    value: Int,
    badgeType: BadgeType,
) {
    // Only colour lookup happens here, and the call then goes to the explicit-colour overload, so
    // capping is defined in a single place.
    val (containerColor, contentColor) = getBadgeColors(badgeType)

    BadgeView(
        modifier = modifier,
        isTransparent = isTransparent,
        max = max,
        value = value,
        containerColor = containerColor,
        contentColor = contentColor,
    )
}

/**
 * No cap applies here, so the string is shown as given, such as "-100" in the preview.
 */
@Composable
fun BadgeView(
    modifier: Modifier = Modifier,
    isTransparent: Boolean = false,
    value: String,
    badgeType: BadgeType,
) {
    val (containerColor, contentColor) = getBadgeColors(badgeType)

    val alpha = if (isTransparent) 0.1f else 1f

    Badge(
        modifier = modifier.alpha(alpha = alpha),
        containerColor = containerColor,
        contentColor = contentColor,
        content = {
            Text(
                text = value,
            )
        },
    )
}

@Composable
private fun getBadgeColors(badgeType: BadgeType): BadgeColors {
    val containerColor = when (badgeType) {
        BadgeType.Default -> LocalAdsTokens.current.background.neutral
        BadgeType.Primary -> LocalAdsTokens.current.background.selectedBold
        BadgeType.PrimaryInverted -> LocalAdsTokens.current.background.input
        BadgeType.Important -> LocalAdsTokens.current.background.dangerBold
        BadgeType.Added -> LocalAdsTokens.current.background.success
        BadgeType.Removed -> LocalAdsTokens.current.background.danger
    }
    val contentColor = when (badgeType) {
        BadgeType.Default -> LocalAdsTokens.current.text.subtle
        // Inverse text is used with the bold backgrounds of Primary and Important.
        BadgeType.Primary -> LocalAdsTokens.current.text.inverse
        BadgeType.PrimaryInverted -> LocalAdsTokens.current.text.selected
        BadgeType.Important -> LocalAdsTokens.current.text.inverse
        BadgeType.Added -> LocalAdsTokens.current.text.success
        BadgeType.Removed -> LocalAdsTokens.current.text.danger
    }

    return BadgeColors(
        containerColor = containerColor,
        contentColor = contentColor,
    )
}

@Preview
@Composable
fun BadgeViewPreview() {
    BadgeView(
        value = "-100",
        badgeType = BadgeType.Primary,
    )
}
