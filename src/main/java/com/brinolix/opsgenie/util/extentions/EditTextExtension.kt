/*
 * Small EditText helpers for cursor placement, enabling and switching the keyboard action.
 */
package com.brinolix.opsgenie.util.extentions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

fun EditText.moveCursorToEnd() {
    try {
        // Selecting at the text length places the cursor after the last character.
        this.setSelection(this.text.length)
    } catch (e: Exception) {
        // setSelection may throw; failures are ignored
    }
}

fun EditText.updateEnable(enabled: Boolean) {
    updateUserInteraction(enabled)
}

fun EditText.updateImeOption(imeOption: Int){
    // Restarting input makes the active keyboard pick up the new imeOptions instead of keeping the
    // old action key.
    imeOptions = imeOption
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).restartInput(this)
}
