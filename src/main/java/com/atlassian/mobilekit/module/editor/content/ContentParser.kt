/*
 * Parses and writes document JSON through one Gson instance whose Content adapter runs the schema
 * fix after each read. fromJson turns Gson parse errors into ContentParsingException. A null
 * result, which Gson gives for empty input, is also treated as an error.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException

/**
 * Reads and writes ADF JSON with Gson.
 */
object ContentParser {
    private val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(VersionCheckingContentAdapterFactory())
        .create()

    @JvmStatic
    @Throws(ContentParsingException::class)
    fun fromJson(contentJson: String): Content {
        val content = try {
            gson.fromJson(contentJson, Content::class.java)
        } catch (e: JsonParseException) {
            throw ContentParsingException(e.message, e)
        }
        return content ?: throw ContentParsingException("No content in \"$contentJson\"")
    }

    @JvmStatic
    fun toJson(content: Content): String = gson.toJson(content)
}

fun Content.toJson(): String = ContentParser.toJson(this)
