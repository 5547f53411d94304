/*
 * Shared fluent core for building Content nodes: text, child content, attributes and marks
 * accumulate in one builder, and build passes them to Content.build. Each setter returns this,
 * cast to the subclass type, so chained calls keep the concrete builder's methods.
 */
package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Mark
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.module.editor.content.Type
import java.util.HashMap
import java.util.LinkedList

open class Builder<ChildBuilderType : Builder<ChildBuilderType>>(private val type: Type) {
    private var text: String? = null
    private val content = LinkedList<Content>()
    private val attrs: MutableMap<String, Any?> = HashMap()
    private val marks = mutableListOf<Mark>()

    fun text(text: String?): ChildBuilderType {
        this.text = text
        return toChildBuilderType()
    }

    /**
     * If an equal mark is already present, the key and value are added to that existing mark
     * instead of appending a second one; equality is whatever Mark defines.
     */
    fun mark(type: MarkType, key: String, value: Any): ChildBuilderType {
        val mark = Mark.mark(type, key, value)
        val indexOf = marks.indexOf(mark)
        if (indexOf >= 0) {
            marks[indexOf].putAttr(key, value)
        } else {
            marks.add(mark)
        }
        return toChildBuilderType()
    }

    fun mark(type: MarkType): ChildBuilderType {
        val mark = Mark.mark(type)
        if (!marks.contains(mark)) {
            marks.add(mark)
        }
        return toChildBuilderType()
    }

    /**
     * A later call with the same key overwrites the earlier value; null values are stored as
     * given.
     */
    fun attr(key: String, value: Any?): ChildBuilderType {
        attrs[key] = value
        return toChildBuilderType()
    }

    fun content(content: Content): ChildBuilderType {
        this.content.add(content)
        return toChildBuilderType()
    }

    @Suppress("UNCHECKED_CAST")
    private fun toChildBuilderType(): ChildBuilderType {
        return this as ChildBuilderType
    }

    open fun build(): Content {
        return Content.build(type, content, attrs as Map<String, Any>, marks, text)
    }
}
