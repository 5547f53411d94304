/*
 * Annotation span that carries padding and the drawable for a rounded tag background.
 */
package com.brinolix.opsgenie.inlinetag

import android.graphics.drawable.Drawable
import android.text.Annotation

class RoundedCornerAnnotation(
    val horizontalPadding: Int,
    val verticalPadding: Int,
    val drawable: Drawable
) : Annotation("type", "rounded")
