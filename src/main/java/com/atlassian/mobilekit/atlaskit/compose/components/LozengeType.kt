package com.atlassian.mobilekit.atlaskit.compose.components

/**
 * Six statuses, each in a plain and a Bold variant, give twelve styles. Default and DefaultBold
 * are the neutral pair; the rest convey success, error, in-progress, new or moved content.
 */
enum class LozengeType {
  /** Use when the [Lozenge] should be styled in a success way to get user’s attention */
  Success,

  /** Use when the [Lozenge] should be styled in a success bold way to get user’s attention */
  SuccessBold,

  /** Use when the [Lozenge] should be styled in an error way to get user’s attention */
  Error,

  /** Use when the [Lozenge] should be styled in an error bold way to get user’s attention */
  ErrorBold,

  /** Use when the [Lozenge] should be styled in an inProgress way to get user’s attention */
  InProgress,

  /** Use when the [Lozenge] should be styled in an inProgress bold way to get user’s attention */
  InProgressBold,

  /** Use when the [Lozenge] should be styled in a new way to get user’s attention */
  New,

  /** Use when the [Lozenge] should be styled in a new bold way to get user’s attention */
  NewBold,

  /** Use when the [Lozenge] should be styled in a moved way to get user’s attention */
  Moved,

  /** Use when the [Lozenge] should be styled in a moved bold way to get user’s attention */
  MovedBold,

  /** Use when the [Lozenge] should be styled in a neutral way to get user’s attention */
  Default,

  /** Use when the [Lozenge] should be styled in a neutral bold way to get user’s attention */
  DefaultBold,
}
