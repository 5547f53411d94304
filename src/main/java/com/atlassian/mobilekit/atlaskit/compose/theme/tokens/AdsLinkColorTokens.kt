/*
 * Holds read-only link colors, with a pressed variant for both unvisited and visited links.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens

import androidx.compose.ui.graphics.Color

class AdsLinkColorTokens internal constructor(
    val primary: Color,
    val pressed: Color,
    val visited: Color,
    val visitedPressed: Color,
)
