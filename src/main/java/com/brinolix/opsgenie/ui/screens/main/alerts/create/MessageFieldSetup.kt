package com.brinolix.opsgenie.ui.screens.main.alerts.create

import android.text.InputType
import android.view.inputmethod.EditorInfo
import com.brinolix.opsgenie.databinding.ActivityCreateAlertBinding
import com.brinolix.opsgenie.ui.common.widget.OGEditText
import com.brinolix.stategeniebindings.ViewBindingContext

internal class MessageFieldSetup(
    private val context: ViewBindingContext<CreateAlertState, ActivityCreateAlertBinding>,
    private val activity: CreateAlertActivity
) : (OGEditText) -> Unit {

    /**
     * Sets up the message field: Done action, sentence capitals, and binding through
     * MessageSelector and MessageUpdater.
     */
    override fun invoke(view: OGEditText) {
        view.apply {
            imeOptions = EditorInfo.IME_ACTION_DONE
            // setRawInputType changes only the content type, leaving the view's other input
            // settings as they are.
            setRawInputType(
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            )
            addTextChangedListener(MessageTextWatcher(activity))
        }
        // The watcher writes view to view model, while this binding pushes state back into the
        // view.
        context.run { view.listenTo(MessageGetter) }.update(MessageTextSetter)
    }
}
