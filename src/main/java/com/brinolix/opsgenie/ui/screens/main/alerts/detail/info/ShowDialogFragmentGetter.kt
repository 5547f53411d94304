/*
 * Supplies the dialog fragment carried by a show-dialog event. The event must be
 * ShowDialogFragment, or the cast throws.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import androidx.fragment.app.DialogFragment

@Suppress("ClassName")
internal class ShowDialogFragmentGetter(
  private val event: AlertDetailInfoEvent,
) : () -> DialogFragment {
  override operator fun invoke(): DialogFragment {
    return (event as AlertDetailInfoEvent.ShowDialogFragment).fragment
  }
}
