/*
 * Builds a TEXT content node under a parent builder. withMark forwards to the inherited mark,
 * optionally with one attribute and its value.
 */
package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.editor.content.Type

class TextBuilder<T : Builder<T> >(
        parent: T
) : ContentBuilder<T, TextBuilder<T>>(Type.TEXT, parent) {

    fun withMark(mark: MarkType) = mark(mark)

    fun withMark(mark: MarkType, attr: String, value: Any) = mark(mark, attr, value)
}
