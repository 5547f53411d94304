/*
 * UI step listing the reasons the account cannot be closed. The view model removes
 * support-documentation entries before building it.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.viewmodel

import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseReason
import java.util.ArrayList

internal data class StartCanCloseRequestErrorsFlow(val errors: ArrayList<CanCloseReason>) : DeleteAccountStep()
