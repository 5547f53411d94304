package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Type

/**
 * <p> Simple list builder implementation</p>
 */
class ListBuilder<T : Builder<T>>(type: Type, parent: T) :
    ContentBuilder<T, ListBuilder<T>>(type, parent) {

    /**
     * <p> Creates a simple 'list item' unattached to any other structure and prepared to be included
     * inside a 'list' type<p>
     *
     * @param plainItem the item text
     */
    fun item(plainItem: String): ListBuilder<T> {
        // Adds a ready-made list item with the given text as a direct child of this list.
        return content(Content.listItem(plainItem))
    }

    /**
     * <p>This builder is created for a 'list item' content and <strong>can be viewed as a paragraph
     * builder</strong>, thus to finish you typically append a paragraph by calling
     * {@link ContentBuilder#appendToDocument}.</p>
     */
    fun item(): ParagraphBuilder<ListBuilder<T>> {
        // The paragraph is wrapped in a listItem; appendToDocument on it returns this list
        // builder, not the document, so items can keep being added.
        return object : ParagraphBuilder<ListBuilder<T>>(this) {
            override fun build(): Content {
                // plain builder; the child type is irrelevant as only build() is used
                val itemBuilder: Builder<*> = Builder<ListBuilder<T>>(Type.LISTITEM)
                return itemBuilder
                    .content(super.build())
                    .build()
            }
        }
    }
}
