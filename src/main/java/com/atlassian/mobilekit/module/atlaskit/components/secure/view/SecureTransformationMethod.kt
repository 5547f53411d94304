/*
 * Acts as a PasswordTransformationMethod but does no masking of its own: it hands the text and the
 * text-change and focus callbacks on to the wrapped transformation method, if there is one.
 * Watcher callbacks reach the wrapped method only when it is also a TextWatcher.
 */
package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.graphics.Rect
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.text.method.TransformationMethod
import android.view.View

class SecureTransformationMethod(private val transformer: TransformationMethod?) : PasswordTransformationMethod() {

    override fun getTransformation(source: CharSequence?, view: View?): CharSequence {
        // With no wrapped method, a null source becomes an empty string and any other source is
        // returned as given.
        return if (transformer != null) {
            transformer.getTransformation(source, view)
        } else source ?: ""
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (transformer is TextWatcher) transformer.onTextChanged(s, start, before, count)
    }

    override fun onFocusChanged(
        view: View?,
        sourceText: CharSequence?,
        focused: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        transformer?.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect)
    }

    override fun afterTextChanged(s: Editable?) {
        if (transformer is TextWatcher) transformer.afterTextChanged(s)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (transformer is TextWatcher) transformer.beforeTextChanged(s, start, count, after)
    }
}
