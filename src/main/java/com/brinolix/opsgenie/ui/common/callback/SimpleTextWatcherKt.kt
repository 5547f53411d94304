/*
 * Creates a SimpleTextWatcher, applies the block, attaches it and returns it for later removal.
 */
package com.brinolix.opsgenie.ui.common.callback

import android.text.TextWatcher
import android.widget.EditText

fun EditText.addWatcher(func: SimpleTextWatcher.() -> Unit): TextWatcher {
    val watcher = SimpleTextWatcher()
    func(watcher)
    addTextChangedListener(watcher)
    return watcher
}
