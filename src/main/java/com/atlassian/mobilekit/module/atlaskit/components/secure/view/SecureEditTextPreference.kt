/*
 * Makes the preference's dialog text field resist copying when security is enforced at
 * construction. In that case the preference registers itself as the bind listener, so each time
 * the field is bound it gets a secure selection callback, the visible-password input variation and
 * a wrapping SecureTransformationMethod. Key and drag events from the field are then routed back
 * here. Drag decisions are made once per session and held in dragCancelled.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.DragEvent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.preference.EditTextPreference
import androidx.preference.R

open class SecureEditTextPreference @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextPreferenceStyle
) : EditTextPreference(context, attrs, defStyleAttr), EditTextPreference.OnBindEditTextListener,
    View.OnKeyListener, View.OnDragListener {

    /**
     * Checked only once, at construction: if security is not enforced then, the field is never
     * hardened, even if enforcement changes later.
     */
    init {
        if (SecureViewHelper.shouldEnforceSecurity()) {
            setOnBindEditTextListener(this)
        }
    }

    override fun onBindEditText(editText: EditText) {
        editText.apply {
            setCustomSelectionActionModeCallback(SecureActionModeCallback())
            // The OR keeps the field's existing input class and flags and only adds the variation
            // bits.
            inputType = inputType or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            transformationMethod = SecureTransformationMethod(transformationMethod)
            setOnKeyListener(this@SecureEditTextPreference)
            setOnDragListener(this@SecureEditTextPreference)
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the key, so the field never acts on a flagged shortcut. A null
        // event yields false and default handling.
        return event?.run { SecureViewHelper.checkForKeyShortcut(this) } ?: false
    }

    private var dragCancelled = false

    override fun onDrag(view: View?, dragEvent: DragEvent?): Boolean {
        // Only ACTION_DRAG_STARTED re-evaluates. Every later event of the same session returns the
        // flag stored then.
        if (dragEvent?.action == DragEvent.ACTION_DRAG_STARTED) {
            dragCancelled = SecureViewHelper.shouldCancelDrag(dragEvent)
            if (dragCancelled) view?.cancelDragAndDrop()
        }
        // A cancelled drag is consumed here for its whole session, so its drop is never inserted;
        // otherwise the field's own drag handling runs.
        return dragCancelled
    }
}
