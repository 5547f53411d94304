/*
 * Closed set of image shapes: left unchanged, corners rounded by a Dp radius, or clipped to a
 * circle.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.ui.unit.Dp

sealed class ImageTransformation {
  object None : ImageTransformation()
  class RoundedCorners(val cornerRadius: Dp) : ImageTransformation()
  object Circular : ImageTransformation()
}
