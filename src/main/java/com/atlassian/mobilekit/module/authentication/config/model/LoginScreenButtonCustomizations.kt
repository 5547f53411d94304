/*
 * Parcelable options for the login screen buttons: which button type comes first, and
 * string-resource ids for the login and signup labels.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
public data class LoginScreenButtonCustomizations(
    val firstButtonType: ButtonType = ButtonType.LOGIN,
    @param:StringRes val loginButtonText: Int = -1,
    @param:StringRes val signupButtonText: Int = -1,
) : Parcelable
