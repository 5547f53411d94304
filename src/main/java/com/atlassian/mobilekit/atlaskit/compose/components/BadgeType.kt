package com.atlassian.mobilekit.atlaskit.compose.components

/**
 * Visual style of a [Badge]. Default is the neutral choice; the others signal emphasis, added
 * content or removed content.
 */
enum class BadgeType {
  /** Use when the [Badge] should be styled neutral to get user’s attention */
  Default,

  /** Use when the [Badge] should be styled in a primary way to get user’s attention */
  Primary,

  /** Use when the [Badge] should be styled in a primary inverted way to get user’s attention */
  PrimaryInverted,

  /** Use when the [Badge] should be styled in a important way to get user’s attention */
  Important,

  /** Use when the [Badge] should indicate the added content */
  Added,

  /** Use when the [Badge] should indicate the removed content */
  Removed,
}
