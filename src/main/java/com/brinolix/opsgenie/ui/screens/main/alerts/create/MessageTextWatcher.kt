package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.text.Editable
import android.text.TextWatcher

/**
 * Keeps the view model's message in step with the edit text.
 */
class MessageTextWatcher(private val activity: CreateAlertActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable is stored as an empty string, so message is never null.
        activity.viewModel.setMessage(s?.toString() ?: "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
