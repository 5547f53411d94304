/*
 * Groups three immutable Compose Color values, each set once through the constructor.
 */
package com.atlassian.mobilekit.atlaskit.compose.theme.tokens

import androidx.compose.ui.graphics.Color

class AdsBlanketColorTokens(
    val primary: Color,
    val danger: Color,
    val selected: Color,
)
