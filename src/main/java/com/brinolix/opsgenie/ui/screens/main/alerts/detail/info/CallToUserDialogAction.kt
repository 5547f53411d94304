/*
 * Dialog button action that starts a phone call to the stored number. Any error message goes to
 * CallToUserFailureHandler, which shows it on the fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.brinolix.opsgenie.util.callToUser

@Suppress("ClassName")
internal class CallToUserDialogAction(
  private val context: Context,
  private val phoneNumber: String,
  private val fragment: AlertDetailInfoFragment,
) : (MaterialDialog) -> Unit {
  override fun invoke(dialog: MaterialDialog) {
    callToUser(
      context = context,
      phoneNumber = phoneNumber,
      onError = CallToUserFailureHandler(fragment = fragment)
    )
  }
}
