/*
 * Extensions on the library TextField that forward each operation to its inner edit text, so
 * callers do not have to reach into internalTextInputEditText themselves.
 */
package com.brinolix.opsgenie.util.extentions

import android.content.Context
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager

import com.atlassian.mobilekit.module.atlaskit.components.TextField
import com.brinolix.opsgenie.ui.common.callback.SimpleTextWatcher
import com.brinolix.opsgenie.ui.common.callback.addWatcher

fun TextField.updateEnable(enabled: Boolean) {
    internalTextInputEditText.updateUserInteraction(enabled)
}

fun TextField.updateImeOption(imeOption: Int) {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    internalTextInputEditText.imeOptions = imeOption
    // The keyboard reads imeOptions only when input starts, so restartInput makes a keyboard that
    // is already shown pick up the new action at once.
    inputMethodManager.restartInput(internalTextInputEditText)
}

fun TextField.setTextIfChanged(data: String) {
    internalTextInputEditText.setTextIfChanged(data)
}

/**
 * Returns the added watcher so the caller can remove it later.
 */
fun TextField.addWatcher(func: SimpleTextWatcher.() -> Unit): TextWatcher = internalTextInputEditText.addWatcher(func)
