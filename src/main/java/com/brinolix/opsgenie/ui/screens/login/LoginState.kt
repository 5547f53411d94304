/*
 * Holds what the login flow has collected and how far it has got, as an immutable Parcelable State
 * so it can be saved and restored.
 */
package com.brinolix.opsgenie.ui.screens.login

import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.AuthenticationType
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.stategenie.State
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * The defaults describe a fresh start at the EnterEmail step with region US. The localAccountId
 * default runs on each construction, so copy() keeps the existing id while a new LoginState() gets
 * a new UUID.
 */
@Parcelize
data class LoginState(
    val email: String = "",
    val region: Region = Region.US,
    val realmHeader: String? = null,
    val customerName: String = "",
    val password: String = "",
    val ssoUrl: String? = null,
    val ssoStarted: Boolean = false,
    val isOAuthEnabled: Boolean = false,
    val authType: AuthenticationType? = null,
    val authTypeStatus: LoadableStatus = LoadableStatus.SUCCESS,
    val loginStatus: LoadableStatus = LoadableStatus.SUCCESS,
    val localAccountId: String = UUID.randomUUID().toString(),
    val currentStep: LoginStep = LoginStep.EnterEmail,
) : Parcelable, State
