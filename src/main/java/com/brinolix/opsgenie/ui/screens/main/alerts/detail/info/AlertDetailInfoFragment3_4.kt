/*
 * Sets up the pull-to-refresh layout. A pull calls loadAlertDetail on the fragment's view model.
 * Two state listeners in the binding context keep the layout enabled only while no attachment
 * request is running, and pass isAlertRequestOngoing on to updateRefresh.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.databinding.FragmentAlertDetailInfoBinding
import com.brinolix.opsgenie.ui.common.widget.OGSwipeRefreshLayout
import com.brinolix.stategeniebindings.ViewBindingContext

internal class AlertDetailInfoFragment3_4(
  private val context: ViewBindingContext<AlertDetailInfoState, FragmentAlertDetailInfoBinding>,
  private val fragment: AlertDetailInfoFragment
) : Function1<OGSwipeRefreshLayout,
    kotlin.Unit> {
  override operator fun invoke(swipeRefresh: OGSwipeRefreshLayout):
      Unit {
    with(swipeRefresh) {
      setOnRefreshListener {
        fragment.viewModel.loadAlertDetail()
      }
      // Starts with the spinner showing, before either listener below is registered; the second
      // listener then hands each isAlertRequestOngoing value to updateRefresh.
      isRefreshing = true
      // Pull-to-refresh is disabled while an attachment request is running
      with(this@AlertDetailInfoFragment3_4.context) { swipeRefresh.listenTo {
        !attachmentState.requestOngoing
      }.update {
        isEnabled = it
      } }
      with(this@AlertDetailInfoFragment3_4.context) { swipeRefresh.listenTo {
        isAlertRequestOngoing
      }.update {
        updateRefresh(it)
      } }
    }
  }
}
