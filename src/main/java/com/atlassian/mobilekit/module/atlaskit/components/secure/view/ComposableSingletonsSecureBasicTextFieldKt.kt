/*
 * Holds two composable lambda instances, each built from a SecureBasicTextFieldLambda object under
 * its own fixed key and cast back to the three-argument function type.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal object ComposableSingletonsSecureBasicTextFieldKt {
  /**
   * This key matches the one that SecureBasicTextFieldLambda1 passes to traceEventStart.
   */
  internal val `lambda-1`: ((Composer, Int) -> Unit, Composer, Int) -> Unit =
      composableLambdaInstance(
          -963_255_607, false, SecureBasicTextFieldLambda1
      ) as
          ((Composer, Int) -> Unit, Composer, Int) -> Unit

  internal val `lambda-2`: ((Composer, Int) -> Unit, Composer, Int) -> Unit =
      composableLambdaInstance(
          1_041_956_764, false, SecureBasicTextFieldLambda2
      ) as
          ((Composer, Int) -> Unit, Composer, Int) -> Unit
}
