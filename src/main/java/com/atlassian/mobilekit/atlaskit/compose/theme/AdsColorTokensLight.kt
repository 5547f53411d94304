/*
 * Builds the light-mode design-system color tokens as one AdsColorTokens value, grouped by role
 * like the dark set. AdsTheme picks it when useDarkTheme is false, and by default that follows
 * isSystemInDarkTheme. All ten groups here are existing values referenced directly, with no getter
 * calls.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme

import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.AdsBackgroundAccentColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.AdsBackgroundColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.AdsBlanketColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.AdsBorderColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.AdsChartColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.AdsIconColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.AdsLinkColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.AdsSkeletonColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.AdsSurfaceColorTokensLight
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.light.AdsTextColorTokensLight

/**
 * The named arguments use the same role names as the dark set. Code that reads AdsTheme.tokens
 * therefore finds the same fields in either mode.
 */
val AdsColorTokensLight = AdsColorTokens(
    background = AdsBackgroundColorTokensLight,
    backgroundAccent = AdsBackgroundAccentColorTokensLight,
    border = AdsBorderColorTokensLight,
    chart = AdsChartColorTokensLight,
    icon = AdsIconColorTokensLight,
    link = AdsLinkColorTokensLight,
    skeleton = AdsSkeletonColorTokensLight,
    text = AdsTextColorTokensLight,
    surface = AdsSurfaceColorTokensLight,
    blanket = AdsBlanketColorTokensLight,
)
