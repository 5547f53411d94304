/*
 * Holds fixed Compose sizes in one shared object: dp values for layout spacing, sizes and
 * elevation, and sp values for text and for tag and text-view spacing, read directly with no state
 * or setup.
 */
package com.atlassian.mobilekit.module.atlaskit.theme

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object AtlasDimensions {
    val paddingBase = 16.dp
    val paddingSmall = 8.dp
    val listItemImageDefaultSize = 40.dp
    val listItemTextSize = 16.sp
    val listItemTextSizeSmall = 14.sp
    val popupDisplayHeight = 192.dp

    /**
     * These paddings and tag sizes are in sp rather than dp, so their pixel size follows the
     * user's font scale as well as screen density.
     */
    val akBaseAppearanceTextViewSidePadding = 6.sp
    val akBaseAppearanceTextViewTopPadding = 2.sp
    val akBaseAppearanceTextViewBottomPadding = 2.sp
    val akBaseAppearanceTextViewTextSize = 13.sp
    val akTagSpanHorizontalMargin = 2.sp
    val akTagHeight = 20.sp
    val akTagBottomPadding = 3.sp
    val akTagFocusedBorderWidth = 2.sp
    val akTagStartDrawableSize = 16.sp
    val akTagStartPadding = 2.sp
    val akMultiselectItemHeight = 56.dp
    val akMultiselectStartViewEndMargin = 12.dp
    val akMultiselectEndViewStartMargin = 6.dp
    val akMultiselectItemTextSize = 17.sp
    val akMultiselectItemSubtitleTextSize = 13.sp
    val akMultiselectItemHorizontalPadding = 16.dp
    val akMultiselectFullScreenDialogPadding = 16.dp
    /**
     * A single limit rather than separate width and height limits; it exceeds both minimums below.
     */
    val akModalDialogMaxDimension = 388.dp
    val akModalDialogMinWidth = 296.dp
    val akModalDialogMinHeight = 104.dp

    val akLargeHeader = 34.sp
    val akStandardHeader = 24.sp
    val akSectionHeader = 20.sp
    val akSubhead = 14.sp
    val akBody = 16.sp
    val akCaption = 12.sp
    val akButtons = 16.sp

    /**
     * Elevations rise from 1 to 20 dp as the suffix number grows.
     */
    val akElevationE100 = 1.dp
    val akElevationE150 = 4.dp
    val akElevationE200 = 6.dp
    val akElevationE300 = 8.dp
    val akElevationE400 = 12.dp
    val akElevationE500 = 20.dp

    val akTextFieldMinHeight = 48.dp
}
