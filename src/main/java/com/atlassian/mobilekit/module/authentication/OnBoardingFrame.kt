/*
 * Parcelable frame of three ints: image, title, and subtitle, which defaults to -1.
 */
package com.atlassian.mobilekit.module.authentication

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnBoardingFrame(
    val frameImage: Int,
    val title: Int,
    val subtitle: Int = -1
) : Parcelable
