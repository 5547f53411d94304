package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

/**
 * Both helpers return a changed copy and leave the receiver untouched.
 */
fun AlertDetailInfoState.attachment(block:(AttachmentState) -> AttachmentState):AlertDetailInfoState{
    return this.copy(attachmentState = attachmentState.block())
}
fun AlertDetailInfoState.userRights(block:(AlertUserRights) -> AlertUserRights):AlertDetailInfoState{
    return this.copy(alertUserRights = alertUserRights.block())
}
