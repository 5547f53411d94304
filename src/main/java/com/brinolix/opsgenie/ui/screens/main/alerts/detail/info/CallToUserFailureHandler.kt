/*
 * Shows the error message from a failed call attempt as an error snackbar on the alert detail info
 * fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.extentions.showSnackbarMessage

@Suppress("ClassName")
internal class CallToUserFailureHandler(
  private val fragment: AlertDetailInfoFragment,
) : (String) -> Unit {
  override fun invoke(errorMessage: String) {
    fragment.showSnackbarMessage(GeniebarMessage.Error(errorMessage))
  }
}
