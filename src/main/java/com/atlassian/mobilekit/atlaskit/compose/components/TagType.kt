package com.atlassian.mobilekit.atlaskit.compose.components

/**
 * Colour styles of a [Tag]: a neutral Standard, the accent colours, and lighter (subtler) variants
 * of the accent colours.
 */
enum class TagType {
  Standard,
  Blue,
  Green,
  Teal,
  Purple,
  Red,
  Yellow,
  Gray,
  GreenLight,
  TealLight,
  BlueLight,
  PurpleLight,
  RedLight,
  YellowLight,
  GrayLight,
}
