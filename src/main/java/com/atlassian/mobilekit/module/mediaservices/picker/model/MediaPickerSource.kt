package com.atlassian.mobilekit.module.mediaservices.picker.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One entry of the picker sheet: its title, its icon (-1 for none) and what a tap does.
 */
class MediaPickerSource(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val onClickListener: SourceClickListener?
) {
    fun interface SourceClickListener {
        fun onClick()
    }
}
