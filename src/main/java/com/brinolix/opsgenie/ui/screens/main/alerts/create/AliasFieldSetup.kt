package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.ui.common.widget.OGEditText
import com.brinolix.stategeniebindings.ViewBindingContext

internal class AliasFieldSetup(
    private val context: ViewBindingContext<CreateAlertState, ActivityCreateAlertBinding>,
    private val activity: CreateAlertActivity
) : (OGEditText) -> Unit {

    /**
     * Same setup as the message field: Done action, sentence capitals, watcher, then binding
     * through AliasSelector and AliasUpdater.
     */
    override fun invoke(view: OGEditText) {
        view.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            setRawInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            )
            addTextChangedListener(AliasTextWatcher(activity))
        }
        context.run { view.listenTo(AliasSelector) }.update(AliasUpdater)
    }
}
