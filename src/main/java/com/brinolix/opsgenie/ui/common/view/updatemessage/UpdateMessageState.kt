/*
 * Dialog state: the original text, the edited text, and whether a request is pending.
 */
package com.brinolix.opsgenie.ui.common.view.updatemessage

import com.brinolix.stategenie.State

data class UpdateMessageState(
  val initialMessage: String = "",
  val updatedMessage: String = "",
  val ongoingRequest: Boolean = false,
) : State
