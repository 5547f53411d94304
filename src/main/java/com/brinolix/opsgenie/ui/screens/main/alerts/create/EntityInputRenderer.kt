/*
 * Wires the entity text field in both directions. Each finished edit is sent to the view model as
 * the new entity. The entity held in state is written back into the field through
 * EntityTextUpdater, so the field and the state stay in step.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.ui.common.widget.OGEditText
import com.brinolix.stategeniebindings.ViewBindingContext

class EntityInputRenderer(
    private val stateGenieActivityRender:
        ViewBindingContext<CreateAlertState, ActivityCreateAlertBinding>,
    private val activity: CreateAlertActivity,
) : (OGEditText) -> Unit {
    override fun invoke(view: OGEditText) {
        view.imeOptions = EditorInfo.IME_ACTION_DONE
        // setRawInputType sets a sentence-capitalized text keyboard without changing how the field
        // displays its text.
        view.setRawInputType(
            InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
        view.addTextChangedListener(
            object : TextWatcher {
                // Only the finished edit matters, so the before and during callbacks do nothing.
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) = Unit
                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int,
                ) = Unit
                override fun afterTextChanged(text: Editable?) {
                    // A null Editable is sent as an empty string, so the view model always gets a
                    // non-null entity.
                    activity.viewModel.setEntity(text?.toString().orEmpty())
                }
            },
        )
        // This closes a loop with the watcher above, because any text written from state fires
        // afterTextChanged again and sends the same value back to the view model.
        stateGenieActivityRender.run { view.listenTo(EntityStateSelector) }
            .update(EntityTextUpdater)
    }
}
