/*
 * Builds the radio buttons of a status color picker. Each StatusColor maps to a background fill,
 * stroke and check tint, and createColorButton applies them to a button inflated from
 * R.layout.radio_color. toButtonColor is the one lookup that both the drawable method and the tint
 * method use. Because it is an exhaustive when, a new StatusColor will not compile until it has a
 * branch there.
 */
package com.atlassian.mobilekit.module.status

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.annotation.ColorRes

internal class ColorButtonFactory(private val context: Context) {

  fun createColorButton(statusColor: StatusColor, root: ViewGroup): RadioButton {
    // With attachToRoot set to false, root only supplies layout params, so the caller must add the
    // returned button to a parent itself.
    return (LayoutInflater.from(context).inflate(R.layout.radio_color, root, false) as RadioButton).apply {
      background = createBackgroundDrawable(statusColor)
      buttonTintList = createButtonTintList(statusColor)
    }
  }

  fun createBackgroundDrawable(statusColor: StatusColor): Drawable {
    val buttonColor = statusColor.toButtonColor()

    return GradientDrawable().apply {
      shape = GradientDrawable.RECTANGLE
      cornerRadius = getDimen(R.dimen.btn_corner_radius)
      setColor(context.getColor(buttonColor.background))
      // The stroke width dimension is cut to whole pixels by toInt, so 1.5px becomes 1.
      setStroke(getDimen(R.dimen.btn_stroke_width).toInt(), context.getColor(buttonColor.stroke))
    }
  }

  fun createButtonTintList(statusColor: StatusColor): ColorStateList {
    return ColorStateList.valueOf(context.getColor(statusColor.toButtonColor().check))
  }

  @Suppress("SameParameterValue")
  private fun getDimen(resId: Int) = context.resources.getDimension(resId)

  private fun StatusColor.toButtonColor(): ButtonColor {
    return when (this) {
      // Each entry gives the background, stroke and check colors in that order; the check tint
      // always uses the 400 shade.
      StatusColor.NEUTRAL -> ButtonColor(R.color.N20, R.color.N40, R.color.N400)
      StatusColor.PURPLE -> ButtonColor(R.color.P50, R.color.P75, R.color.P400)
      StatusColor.BLUE -> ButtonColor(R.color.B50, R.color.B75, R.color.B400)
      StatusColor.RED -> ButtonColor(R.color.R50, R.color.R75, R.color.R400)
      StatusColor.YELLOW -> ButtonColor(R.color.Y50, R.color.Y75, R.color.Y400)
      StatusColor.GREEN -> ButtonColor(R.color.G50, R.color.G75, R.color.G400)
    }
  }

  private data class ButtonColor(
    @ColorRes val background: Int,
    @ColorRes val stroke: Int,
    @ColorRes val check: Int
  )
}
