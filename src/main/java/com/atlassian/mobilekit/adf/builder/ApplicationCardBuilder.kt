/*
 * Fluent builder for an application card Content node: each with-method stores one attribute,
 * wrapping URLs and texts as single-key JSON objects, and appendToDocument adds the built card to
 * the parent builder.
 */
package com.atlassian.mobilekit.adf.builder

import com.atlassian.mobilekit.module.editor.content.Type
import com.google.gson.Gson
import com.google.gson.JsonElement

class ApplicationCardBuilder<T : Builder<T>>(parent: T) :
    ContentBuilder<T, ApplicationCardBuilder<T>>(Type.APPLICATIONCARD, parent) {
    private val gson = Gson()

    fun withTextUrl(textUrl: String): ApplicationCardBuilder<T> =
        attr("textUrl", textUrl)

    fun withLink(link: String): ApplicationCardBuilder<T> =
        attr("link", toJsonMap("url", link))

    fun withBackground(url: String): ApplicationCardBuilder<T> =
        attr("background", toJsonMap("url", url))

    fun withCollapsible(collapsible: Boolean): ApplicationCardBuilder<T> =
        attr("collapsible", collapsible)

    fun withPreview(url: String): ApplicationCardBuilder<T> =
        attr("preview", toJsonMap("url", url))

    /**
     * Sets the node text as well as the title attribute, so the same text is stored in both
     * places.
     */
    fun withTitle(text: String): ApplicationCardBuilder<T> =
        text(text).attr("title", toJsonMap("text", text))

    fun withDescription(text: String): ApplicationCardBuilder<T> =
        attr("description", toJsonMap("text", text))

    /**
     * Example: toJsonMap("url", "a") gives the JSON tree {"url":"a"}.
     */
    private fun toJsonMap(key: String, value: String): JsonElement =
        gson.toJsonTree(mapOf(key to value))
}
