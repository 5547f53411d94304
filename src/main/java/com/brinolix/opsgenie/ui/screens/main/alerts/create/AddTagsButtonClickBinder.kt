/*
 * Wires a button so that its clicks open the activity's add-tags dialog, by handing a fresh
 * AddTagsClickHandler, built around the activity, to onClick.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import androidx.appcompat.widget.AppCompatButton
import com.brinolix.opsgenie.util.extentions.onClick

internal class AddTagsButtonClickBinder(
    private val activity: CreateAlertActivity,
) : (AppCompatButton) -> Unit {
    override fun invoke(button: AppCompatButton) {
        button.onClick(AddTagsClickHandler(activity))
    }
}
