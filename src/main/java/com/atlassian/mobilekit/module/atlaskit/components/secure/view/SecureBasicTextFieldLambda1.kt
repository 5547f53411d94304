/*
 * Draws the given inner text field and nothing else, and skips the call when that argument is
 * unchanged and the composer is skipping.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/**
 * Composable lambda that only draws the given inner text field.
 */
internal object SecureBasicTextFieldLambda1 :
    ((Composer, Int) -> Unit, Composer, Int) -> Unit {
  override fun invoke(innerTextField: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
    var dirty: Int = changed
    // When the low three bits are zero, the instance check sets them to 4 if innerTextField
    // changed, or to 2 if it did not.
    if ((dirty and 14) == 0) {
      dirty = dirty or if (composer.changedInstance(innerTextField)) 4 else 2
    }
    // Example: changed = 16 with an unchanged field gives dirty = 18, and 18 and 91 is 18, so a
    // skipping composer jumps to the group end.
    if ((dirty and 91) == 18 && composer.skipping) {
      composer.skipToGroupEnd()
    } else {
      if (isTraceInProgress()) {
        traceEventStart(
            -963_255_607, dirty, -1,
            "com.atlassian.mobilekit.module.atlaskit.components.secure.view.ComposableSingletons\$SecureBasicTextFieldKt.lambda-1.<anonymous> (SecureBasicTextField.kt:40)"
        )
      }
      innerTextField(composer, (dirty and 14))
      if (isTraceInProgress()) {
        traceEventEnd()
      }
    }
  }
}
