/*
 * Immutable snapshot of an editable's selection bounds together with the text just typed.
 */
package com.atlassian.mobilekit.module.editor

import android.text.Editable

data class SelectionChangedEvent(
    val editable: Editable,
    val selectionStart: Int,
    val selectionEnd: Int,
    val typed: CharSequence
)
