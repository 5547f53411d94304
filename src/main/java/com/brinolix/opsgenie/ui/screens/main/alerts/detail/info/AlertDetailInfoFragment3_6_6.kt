/*
 * Passes the whole list of ConferenceCallSetup to the fragment's onPhoneCallClick, so an empty
 * list reaches that method too.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.ConferenceCallSetup

internal class AlertDetailInfoFragment3_6_6(
  private val fragment: AlertDetailInfoFragment
) : Function1<List<ConferenceCallSetup>, kotlin.Unit> {
  override operator fun invoke(it: List<ConferenceCallSetup>): Unit =
      fragment.onPhoneCallClick(it)
}
