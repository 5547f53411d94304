/*
 * Keeps the message field and the view model's message in step in both directions. State changes
 * are written into the field, and every edit goes back through setMessage. The field also shows a
 * Done action key and capitalises sentences.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import com.brinolix.opsgenie.databinding.FragmentIncidentDefinitionBinding
import com.brinolix.opsgenie.ui.common.widget.OGEditText
import com.brinolix.opsgenie.ui.screens.main.incidents.create.CreateIncidentState
import com.brinolix.opsgenie.util.extentions.setTextIfChanged
import com.brinolix.stategeniebindings.ViewBindingContext

class MessageFieldRenderer(
    private val bindingContext: ViewBindingContext<CreateIncidentState, FragmentIncidentDefinitionBinding>,
    private val fragment: IncidentDefinitionFragment
) : (OGEditText) -> Unit {
    override fun invoke(editText: OGEditText) {
        bindingContext.run { editText.listenTo { message } }
            .update { message ->
                if (message != text?.toString()) {
                    setTextIfChanged(message)
                }
            }
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null editable is sent as an empty message.
                fragment.viewModel.setMessage(editable?.toString() ?: "")
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
    }
}
