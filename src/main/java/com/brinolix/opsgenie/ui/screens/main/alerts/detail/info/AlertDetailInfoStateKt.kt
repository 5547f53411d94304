/*
 * Two copy helpers each return a new AlertDetailInfoState whose nested part is replaced by a
 * transform of its current value, leaving the receiver unchanged.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

fun AlertDetailInfoState.attachment(block:(AttachmentState) -> AttachmentState):AlertDetailInfoState{
    return this.copy(attachmentState = block(attachmentState))
}
fun AlertDetailInfoState.userRights(block:(AlertUserRights) -> AlertUserRights):AlertDetailInfoState{
    return this.copy(alertUserRights = block(alertUserRights))
}
