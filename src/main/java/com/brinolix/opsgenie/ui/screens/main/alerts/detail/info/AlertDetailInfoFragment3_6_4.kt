/*
 * Passes each Attachment it receives straight to the fragment's viewAttachment method, with no
 * checks of its own.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.Attachment

internal class AlertDetailInfoFragment3_6_4(
  private val fragment: AlertDetailInfoFragment
) : Function1<Attachment, kotlin.Unit> {
  override operator fun invoke(it: Attachment): Unit = fragment.viewAttachment(it)
}
