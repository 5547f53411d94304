package com.atlassian.mobilekit.atlaskit.compose.theme.tokens.dark

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorPalette
import com.atlassian.mobilekit.atlaskit.compose.theme.tokens.AdsLinkColorTokens

/**
 * Pressed and visited use the purple ramp, so purple palette edits change them.
 */
val AdsLinkColorTokensDark: AdsLinkColorTokens = AdsLinkColorTokens(
    linkDefault = AdsColorPalette.blue400,
    linkHovered = AdsColorPalette.blue300,
    linkPressed = AdsColorPalette.purple300,
    linkVisited = AdsColorPalette.purple200
)
