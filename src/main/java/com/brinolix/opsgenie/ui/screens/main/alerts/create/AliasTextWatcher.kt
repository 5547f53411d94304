package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.text.Editable
import android.text.TextWatcher

/**
 * Copies every edit of the alias field into the view model.
 */
class AliasTextWatcher(private val activity: CreateAlertActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // A null Editable becomes an empty string, so alias is never null.
        activity.viewModel.setAlias(s?.toString() ?: "")
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
