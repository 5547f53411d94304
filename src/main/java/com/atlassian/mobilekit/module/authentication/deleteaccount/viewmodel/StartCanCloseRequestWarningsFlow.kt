/*
 * UI step that opens the warnings flow, carrying the can-close warnings and the account profile.
 * The profile is nullable, so the screen must handle it being absent.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel

import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseReason
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import java.util.ArrayList

internal data class StartCanCloseRequestWarningsFlow(
    val warnings: ArrayList<CanCloseReason>,
    val accountProfile: AuthAccountProfile?
) : DeleteAccountStep()
