/*
 * Failure handler for an attachment load: it shows the error's safe localized message in the
 * geniebar, clears the attachment loading flag while leaving loaded items in place, and then
 * reports the failure to analytics.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.extentions.getSafeLocalizedMessage

import kotlin.Unit

internal class HandleAttachmentsError(private val viewModel: AlertDetailInfoViewModel) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        viewModel.geniebar.show(GeniebarMessage.Error(error.getSafeLocalizedMessage()))
        viewModel.setState(ClearAttachmentsLoading())
        viewModel.alertDetailAnalyticTracker.trackAlertAttachmentsViewedFailed(error)
    }
}
