/*
 * Holds two read-only Colors, one for the hovered state and one for the pressed state.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens

import androidx.compose.ui.graphics.Color

class AdsInteractionColorTokens internal constructor(
    val hovered: Color,
    val pressed: Color,
)
