/*
 * Holds two read-only skeleton Colors, a primary and a subtle one.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens

import androidx.compose.ui.graphics.Color

class AdsSkeletonColorTokens internal constructor(
    val primary: Color,
    val subtle: Color,
)
