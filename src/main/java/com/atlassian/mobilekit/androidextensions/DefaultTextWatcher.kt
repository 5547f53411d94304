/*
 * DefaultTextWatcher adapts TextWatcher to three optional lambdas, forwarding each callback's
 * arguments unchanged. A null lambda makes that callback a no-op.
 */
package com.atlassian.mobilekit.androidextensions

import android.text.Editable
import android.text.TextWatcher

typealias OnTextChanged = (CharSequence?, Int, Int, Int) -> Unit

typealias AfterTextChanged = (Editable?) -> Unit

class DefaultTextWatcher(
    private val before: OnTextChanged? = null,
    private val onTextChanged: OnTextChanged? = null,
    private val after: AfterTextChanged? = null
) : TextWatcher {
    /**
     * Here the Int parameter after shadows the after property, so the fourth argument passed on is
     * the count of new characters.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        before?.invoke(s, start, count, after)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(s, start, before, count)
    }

    override fun afterTextChanged(s: Editable?) {
        after?.invoke(s)
    }
}
