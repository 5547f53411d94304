/*
 * A TextWatcher whose three overrides each forward to an optional lambda, set through a same-named
 * setter that replaces any earlier one. Null text is handled before the lambdas run:
 * afterTextChanged skips the call, while the other two pass an empty string.
 */
package com.brinolix.opsgenie.ui.common.callback

import android.text.Editable
import android.text.TextWatcher

/**
 * This receives the live Editable, so a lambda that edits it fires the watchers again.
 */
typealias AfterTextChangedCallback = (s: Editable) -> Unit
typealias BeforeTextChangedCallback = (s: String, start: Int, count: Int, after: Int) -> Unit
typealias OnTextChangedCallback = (s: String, start: Int, before: Int, count: Int) -> Unit

class SimpleTextWatcher : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        s ?: return
        _afterTextChanged?.invoke(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // The text is turned into a String, so the lambda gets a fixed copy rather than the
        // changing text.
        _beforeTextChanged?.invoke(s?.toString() ?: "", start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        _onTextChanged?.invoke(s?.toString() ?: "", start, before, count)
    }

    fun afterTextChanged(func: AfterTextChangedCallback) {
        _afterTextChanged = func
    }

    fun beforeTextChanged(func: BeforeTextChangedCallback) {
        _beforeTextChanged = func
    }

    fun onTextChanged(func: OnTextChangedCallback) {
        _onTextChanged = func
    }

    private var _afterTextChanged: AfterTextChangedCallback? = null

    private var _beforeTextChanged: BeforeTextChangedCallback? = null

    private var _onTextChanged: OnTextChangedCallback? = null
}
