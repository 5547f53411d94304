/*
 * Builds the dark-mode design-system color tokens as one AdsColorTokens value, with one group per
 * role such as background, border, text, chart and surface. AdsTheme provides this value through
 * LocalAdsTokens when useDarkTheme is true. Four groups come from getter functions and the other
 * six are existing values referenced directly.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme

import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.getAdsBackgroundAccentColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.getAdsBackgroundColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.getAdsBlanketColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.getAdsBorderColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsChartColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsIconColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsLinkColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsSkeletonColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsSurfaceColorTokensDark
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark.AdsTextColorTokensDark

/**
 * The four getters run once, when this top-level value is first initialized. Every later read of
 * AdsColorTokensDark then shares those same results.
 */
val AdsColorTokensDark = AdsColorTokens(
    background = getAdsBackgroundColorTokensDark(),
    backgroundAccent = getAdsBackgroundAccentColorTokensDark(),
    border = getAdsBorderColorTokensDark(),
    chart = AdsChartColorTokensDark,
    icon = AdsIconColorTokensDark,
    link = AdsLinkColorTokensDark,
    skeleton = AdsSkeletonColorTokensDark,
    text = AdsTextColorTokensDark,
    surface = AdsSurfaceColorTokensDark,
    blanket = getAdsBlanketColorTokensDark(),
)
