/*
 * Background and text color pair; @Immutable lets Compose skip recomposition when the values are
 * equal.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

@Immutable
internal data class LozengeColors(
  val background: Color,
  val text: Color,
)
