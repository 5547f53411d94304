/*
 * Enables the button only when the text has changed and no request is pending.
 */
package com.brinolix.opsgenie.ui.common.view.updatemessage

val UpdateMessageState.buttonEnabled get() = initialMessage != updatedMessage && !ongoingRequest

val UpdateMessageState.canEditMessage get() = !ongoingRequest
