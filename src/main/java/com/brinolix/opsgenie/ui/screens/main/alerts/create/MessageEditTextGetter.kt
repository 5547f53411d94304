/*
 * A stateless lookup that returns the message field from a create-alert binding as an OGEditText,
 * so that MessageTextSetter can accept it.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.ui.common.widget.OGEditText

internal object MessageEditTextGetter : (ActivityCreateAlertBinding) -> OGEditText {
    override fun invoke(binding: ActivityCreateAlertBinding) = binding.messageEdittext
}
