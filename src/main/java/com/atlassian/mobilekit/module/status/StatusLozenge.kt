/*
 * Draws a status as a LozengeSpan whose colors come from a StatusColor through the private
 * StatusLozengeConfig, and ignores clicks on it. The config resolves color resources from the
 * context given on each call, so they follow that context's theme. It uses the same background for
 * the pressed and normal states, a transparent border, bold text and truncation at the end.
 */
package com.atlassian.mobilekit.module.status

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import com.atlassian.mobilekit.module.atlaskit.staging.span.LozengeConfig
import com.atlassian.mobilekit.module.atlaskit.staging.span.LozengeSpan

/**
 * A lozenge of a [StatusColor].
 */
class StatusLozenge internal constructor(context: Context, color: StatusColor) :
  LozengeSpan(context, StatusLozengeConfig(color)) {

  /**
   * Leaving this empty means tapping the lozenge does nothing.
   */
  override fun onClick(widget: View) {
    // No-op
  }

  private class StatusLozengeConfig(private val color: StatusColor) : LozengeConfig {
    override fun getBackgroundColor(context: Context) = context.getColor(color.backgroundColor)

    /**
     * This returns the normal background, so pressing the lozenge shows no visual change.
     */
    override fun getBackgroundPressedColor(context: Context) = context.getColor(color.backgroundColor)

    override fun getBorderColor(context: Context) = Color.TRANSPARENT

    override fun getTextColor(context: Context) = context.getColor(color.textColor)

    override fun radiusRatio() = 0.2F

    override fun typeface(): Typeface = Typeface.DEFAULT_BOLD

    override fun truncationBehaviour(): LozengeConfig.TruncationBehaviour = LozengeConfig.TruncationBehaviour.END

    override fun effectiveRadiusFactor() = 2F
  }
}
