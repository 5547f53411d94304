/*
 * Builds a single-choice bottom sheet that lists the given audio calls. Each row is wired back to
 * AudioCallSelectedHandler for this fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.ui.common.view.SingleSelectionBottomSheetDialogFragment
import com.brinolix.opsgenie.ui.common.view.SingleSelectionItem

@Suppress("ClassName")
internal class AudioCallSelectionSheetFactory(
  private val audioCallList: List<ConferenceCallSetup>,
  private val fragment: AlertDetailInfoFragment,
) : () -> SingleSelectionBottomSheetDialogFragment<ConferenceCallSetup> {
  override operator fun invoke(): SingleSelectionBottomSheetDialogFragment<ConferenceCallSetup> {
    val showCallActions = audioCallList.map { audioCall ->
      SingleSelectionItem(
        title = audioCall.name ?: audioCall.formattedCallNumber ?: "-",
        data = audioCall
      )
    }

    return SingleSelectionBottomSheetDialogFragment.newInstance<ConferenceCallSetup>(
      items = showCallActions,
      callback = AudioCallSelectedHandler(fragment = fragment)
    )
  }
}
