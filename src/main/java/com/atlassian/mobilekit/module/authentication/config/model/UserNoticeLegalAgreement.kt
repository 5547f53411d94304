/*
 * Parcelable pairing of a string-resource id for user-notice text with a URL string.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
public data class UserNoticeLegalAgreement(
    @param:StringRes val text: Int,
    val url: String,
) : Parcelable
