/*
 * Answers EndlessScrollListener by asking the fragment's view model whether attachments are
 * loading or all loaded, and asks it to load more attachments.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.ui.common.callback.EndlessScrollListener

class AlertDetailInfoFragment3_6_1(
  private val fragment: AlertDetailInfoFragment
) : EndlessScrollListener.Callback {
  override fun isLoading(): Boolean = fragment.viewModel.areAlertAttachmentsLoading()

  override fun areAllItemsLoaded(): Boolean = fragment.viewModel.allAlertAttachmentsLoaded()

  override fun loadMore(): Unit = fragment.viewModel.loadAlertAttachments()
}
