/*
 * Lists the status colors. Each holds its lozenge background and text color resources, a
 * display-name string, and adfName, which analytics sends as the color value.
 */
package com.atlassian.mobilekit.module.status

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * Status color.
 *
 * The Android color resource path is declared here.
 */
enum class StatusColor(
  @ColorRes val backgroundColor: Int,
  @ColorRes val textColor: Int,
  @StringRes val colorName: Int,
  val adfName: String
) {
  NEUTRAL(R.color.N40, R.color.N500, R.string.status_color_neutral, "neutral"),
  PURPLE(R.color.P50, R.color.P500, R.string.status_color_purple, "purple"),
  BLUE(R.color.B50, R.color.B500, R.string.status_color_blue, "blue"),
  RED(R.color.R50, R.color.R500, R.string.status_color_red, "red"),
  /**
   * Yellow uses a Y75 background and N800 text instead of the 50 and 500 shades of its own hue
   * that the other colors use.
   */
  YELLOW(R.color.Y75, R.color.N800, R.string.status_color_yellow, "yellow"),
  GREEN(R.color.G50, R.color.G500, R.string.status_color_green, "green")
}
