package com.atlassian.mobilekit.atlaskit.compose.theme

import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsBackgroundAccentColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsBackgroundColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsBlanketColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsBorderColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsChartColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsIconColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsLinkColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsSkeletonColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsSurfaceColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsTextColorTokensDark

/**
 * Dark token set that AdsTheme picks when useDarkTheme is true, paired with AdsM3DarkColors. Every
 * group must come from the dark package. A light group passed here still fits the parameter, so it
 * would compile and show light colors in dark mode.
 */
val AdsColorTokensDark = AdsColorTokens(
    background = AdsBackgroundColorTokensDark,
    backgroundAccent = AdsBackgroundAccentColorTokensDark,
    border = AdsBorderColorTokensDark,
    chart = AdsChartColorTokensDark,
    icon = AdsIconColorTokensDark,
    link = AdsLinkColorTokensDark,
    skeleton = AdsSkeletonColorTokensDark,
    text = AdsTextColorTokensDark,
    surface = AdsSurfaceColorTokensDark,
    blanket = AdsBlanketColorTokensDark,
)
