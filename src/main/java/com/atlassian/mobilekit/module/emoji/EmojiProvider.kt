/*
 * Defines the lookups an emoji source must provide, by category, name, short name, ascii, id and
 * fallback.
 */
package com.atlassian.mobilekit.module.emoji

interface EmojiProvider {
    fun getAll(): List<Emoji>
    fun queryByCategory(category: Category): List<Emoji>
    fun queryByName(query: String): List<Emoji>
    fun queryByShortName(shortName: String): Emoji?
    fun queryByAscii(ascii: String): Emoji?
    fun queryById(id: String): Emoji?
    fun queryByFallback(fallback: String): Emoji?
    fun query(query: String?) = emptyList<Emoji>()
}
