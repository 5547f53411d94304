/*
 * Maps each AvatarSize to pixel dimensions, text sizes and margins. The dp-based values are
 * converted to whole pixels through resolveDimen using the context's display density.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.util.TypedValue

/**
 * Avatar diameter in pixels; for example, MEDIUM is 40dp, which becomes 80px at density 2.0.
 */
internal fun AvatarSize.resolvedSize(context: Context) = when (this) {
    AvatarSize.XXSMALL -> context.resolveDimen(16f)
    AvatarSize.XSMALL -> context.resolveDimen(24f)
    AvatarSize.SMALL -> context.resolveDimen(32f)
    AvatarSize.MEDIUM -> context.resolveDimen(40f)
    AvatarSize.LARGE -> context.resolveDimen(48f)
    AvatarSize.XLARGE -> context.resolveDimen(64f)
    AvatarSize.XXLARGE -> context.resolveDimen(96f)
}

/**
 * The three smallest sizes use a 12dp indicator and all larger sizes use 16dp.
 */
internal fun AvatarSize.indicatorDiameter(context: Context) = when (this) {
    AvatarSize.XXSMALL -> context.resolveDimen(12f)
    AvatarSize.XSMALL -> context.resolveDimen(12f)
    AvatarSize.SMALL -> context.resolveDimen(12f)
    AvatarSize.MEDIUM -> context.resolveDimen(16f)
    AvatarSize.LARGE -> context.resolveDimen(16f)
    AvatarSize.XLARGE -> context.resolveDimen(16f)
    AvatarSize.XXLARGE -> context.resolveDimen(16f)
}

/**
 * Every size resolves to the same 2dp radius.
 */
internal fun AvatarSize.indicatorBorderRadius(context: Context) = when (this) {
    AvatarSize.XXSMALL -> context.resolveDimen(2f)
    AvatarSize.XSMALL -> context.resolveDimen(2f)
    AvatarSize.SMALL -> context.resolveDimen(2f)
    AvatarSize.MEDIUM -> context.resolveDimen(2f)
    AvatarSize.LARGE -> context.resolveDimen(2f)
    AvatarSize.XLARGE -> context.resolveDimen(2f)
    AvatarSize.XXLARGE -> context.resolveDimen(2f)
}

/**
 * 1dp for every size except XXLARGE, which uses 6dp.
 */
internal fun AvatarSize.userIndicatorMargin(context: Context) = when (this) {
    AvatarSize.XXSMALL -> context.resolveDimen(1f)
    AvatarSize.XSMALL -> context.resolveDimen(1f)
    AvatarSize.SMALL -> context.resolveDimen(1f)
    AvatarSize.MEDIUM -> context.resolveDimen(1f)
    AvatarSize.LARGE -> context.resolveDimen(1f)
    AvatarSize.XLARGE -> context.resolveDimen(1f)
    AvatarSize.XXLARGE -> context.resolveDimen(6f)
}

/**
 * Raw float values that are not passed through resolveDimen, so the caller chooses the unit.
 */
internal fun AvatarSize.textSize() = when (this) {
    AvatarSize.XXSMALL -> 10f
    AvatarSize.XSMALL -> 11f
    AvatarSize.SMALL -> 12f
    AvatarSize.MEDIUM -> 13f
    AvatarSize.LARGE -> 14f
    AvatarSize.XLARGE -> 15f
    AvatarSize.XXLARGE -> 16f
}

/**
 * Plain integers that are not converted to pixels here.
 */
internal fun AvatarSize.marginSize() = when (this) {
    AvatarSize.XXSMALL -> 4
    AvatarSize.XSMALL -> 8
    AvatarSize.SMALL -> 10
    AvatarSize.MEDIUM -> 12
    AvatarSize.LARGE -> 14
    AvatarSize.XLARGE -> 16
    AvatarSize.XXLARGE -> 18
}

/**
 * Steps back one declaration position and clamps at XXSMALL, so it depends on the enum staying
 * declared from smallest to largest.
 */
internal fun AvatarSize.oneSizeSmaller() = if (this.ordinal == 0) AvatarSize.values()[0] else AvatarSize.values()[this.ordinal - 1]

/**
 * Converts dp to pixels and truncates toward zero: 24dp at density 1.5 gives 36, and 1dp at
 * density 0.75 gives 0.
 */
internal fun Context.resolveDimen(dimen: Float) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimen, resources.displayMetrics).toInt()
