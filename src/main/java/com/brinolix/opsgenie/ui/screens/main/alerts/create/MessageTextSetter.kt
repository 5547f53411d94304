/*
 * Writes a state message into the message field by delegating to the setTextIfChanged extension
 * instead of assigning the text directly.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import com.brinolix.opsgenie.ui.common.widget.OGEditText
import com.brinolix.opsgenie.util.extentions.setTextIfChanged

internal object MessageTextSetter : (OGEditText, String) -> Unit {
    override fun invoke(editText: OGEditText, text: String) {
        editText.setTextIfChanged(text)
    }
}
