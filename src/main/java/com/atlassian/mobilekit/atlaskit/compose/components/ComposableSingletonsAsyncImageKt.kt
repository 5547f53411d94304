/*
 * Holds four composable lambdas, each with an empty body that emits nothing; since they are vars,
 * any of them can be reassigned.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.runtime.Composable

object ComposableSingletonsAsyncImageKt {
  internal var lambda1: @Composable
  (() -> Unit) = @Composable {}

  internal var lambda2: @Composable
  (() -> Unit) = @Composable {}

  internal var lambda3: @Composable
  (() -> Unit) = @Composable {}

  internal var lambda4: @Composable
  (() -> Unit) = @Composable {}
}
