/*
 * Derives display values from LoginState: a back-arrow icon per login step, whether it can be
 * tapped, and the forgot-password page per region; enablement reuses the icon value, where 0 means
 * none.
 */
package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.ui.common.LoadableStatus

/**
 * Steps EnterEmail and ContinueWithAccount give null, which the elvis maps to 0.
 */
val LoginState.navigationIconResId: Int
    get() = when (currentStep) {
        LoginStep.EnterEmail,
        LoginStep.ContinueWithAccount -> null
        LoginStep.EnterCustomer,
        LoginStep.EnterPassword,
        LoginStep.ContinueWithProvider -> R.drawable.ic_arrow_back
    } ?: 0

val LoginState.isIconNavigationEnabled: Boolean
    get() = authTypeStatus != LoadableStatus.LOADING && loginStatus != LoadableStatus.LOADING && navigationIconResId != 0

val LoginState.forgotPasswordUrl: String
    get() = when (region) {
        Region.US -> FORGOT_PASSWORD_URL_US
        Region.EU -> FORGOT_PASSWORD_URL_EU
        is Region.Sandbox -> FORGOT_PASSWORD_URL_US
    }

private const val FORGOT_PASSWORD_URL_US = "https://app.opsgenie.com/customer/forgotPassword"
private const val FORGOT_PASSWORD_URL_EU = "https://app.eu.opsgenie.com/customer/forgotPassword"
