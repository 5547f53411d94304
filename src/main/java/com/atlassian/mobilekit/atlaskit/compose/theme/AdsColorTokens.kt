/*
 * Bundles the color token groups for backgrounds, accents, borders, charts, icons, links,
 * skeletons, text, surfaces and blankets into one value, so code that needs any of them takes a
 * single object.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme

import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBackgroundAccentColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBackgroundColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBlanketColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsBorderColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsChartColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsIconColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsLinkColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSkeletonColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsSurfaceColorTokens
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsTextColorTokens

/**
 * Holds ten groups as read-only constructor properties, so a built instance cannot have a group
 * swapped out. Changing one group means building a new instance.
 */
class AdsColorTokens(
    val background: AdsBackgroundColorTokens,
    val backgroundAccent: AdsBackgroundAccentColorTokens,
    val border: AdsBorderColorTokens,
    val chart: AdsChartColorTokens,
    val icon: AdsIconColorTokens,
    val link: AdsLinkColorTokens,
    val skeleton: AdsSkeletonColorTokens,
    val text: AdsTextColorTokens,
    val surface: AdsSurfaceColorTokens,
    val blanket: AdsBlanketColorTokens
)
