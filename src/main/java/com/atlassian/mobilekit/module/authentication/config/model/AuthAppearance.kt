/*
 * Carries optional login-screen appearance settings: button customizations, two legal agreements
 * and an animation flag that is on by default.
 */
package com.atlassian.mobilekit.module.authentication.config.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The generated Parcelable code lets an instance pass through an Intent or Bundle.
 */
@Parcelize
data class AuthAppearance @JvmOverloads constructor(
    val loginScreenButtonCustomizations: LoginScreenButtonCustomizations? = null,
    val userNotice: UserNoticeLegalAgreement? = null,

    val privacyPolicy: PrivacyPolicyLegalAgreement? = null,

    val animationEnabled: Boolean = true,
) : Parcelable
