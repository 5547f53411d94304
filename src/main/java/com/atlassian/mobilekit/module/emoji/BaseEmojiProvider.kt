/*
 * Builds lookup indexes over a fixed emoji list once, at construction, and answers name,
 * shortname, id, fallback, category and ascii queries from them. The constructor sorts the list
 * with EmojiComparator, then buildIndexes puts searchable emojis into the search indexes and every
 * emoji and its skin variants into the exact-match ones. Emojis listed in frequentEmojiIds are
 * kept in the given order for the frequent index and the FREQUENT category. getAll lists those
 * frequent emojis first, then the other searchable ones.
 */
package com.atlassian.mobilekit.module.emoji

import android.util.Pair
import com.atlassian.mobilekit.module.emoji.cache.Index
import com.atlassian.mobilekit.module.emoji.cache.MapIndex
import com.atlassian.mobilekit.module.emoji.cache.StringPrefixIndex
import java.util.Collections
import java.util.LinkedHashMap
import java.util.regex.Pattern

/**
 * Base Emoji provider that builds all indices from a given emoji data list
 */
open class BaseEmojiProvider @JvmOverloads constructor(
    data: List<Emoji>?,
    frequentEmojiIds: List<String>? = emptyList()
) : EmojiProvider {
    internal val emojis = mutableListOf<Emoji>()
    private val searchableEmojis = mutableListOf<Emoji>()

    private val shortNameIndex: Index<String, Emoji> = MapIndex()
    private val shortNamePrefix: Index<String, Emoji> = StringPrefixIndex()
    private val shortNameExactIndex: Index<String, Emoji> = MapIndex()
    private val idIndex: Index<String, Emoji> = MapIndex()
    private val fallbackIndex: Index<String, Emoji> = MapIndex()
    private val categoryIndex: Index<Category, Emoji> = MapIndex()
    private val nameIndex: Index<String, Emoji> = StringPrefixIndex()
    private val frequentIndex: Index<String, Pair<Emoji, Int>> = StringPrefixIndex()
    private val asciiIndex: Index<String, Emoji> = MapIndex()

    init {
        emojis.addAll(data ?: emptyList())
        emojis.sortWith(EmojiComparator())
        // Sorting first means every index receives its emojis in comparator order.
        buildIndexes(frequentEmojiIds ?: emptyList())
    }

    override fun getAll(): List<Emoji> = searchableEmojis

    private fun buildIndexes(frequentEmojiIds: List<String>) {
        // LinkedHashMap keeps the caller's order and collapses duplicate ids; ids not found in the
        // data keep a null value and are dropped by filterNotNull.
        val frequentEmojiMap = LinkedHashMap<String, Emoji?>()
        frequentEmojiIds.forEach { frequentEmojiMap[it] = null }
        val searchable = mutableListOf<Emoji>()

        emojis.forEach { emoji ->
            // save emoji to map, to be used with frequently used emojis
            if (frequentEmojiMap.containsKey(emoji.id)) {
                frequentEmojiMap[emoji.id] = emoji
            }

            // only searchable emojis go into the search indexes
            if (emoji.isSearchable) {
                val shortName = emoji.shortName
                val shortNameTrimmed = cutColons(shortName)

                shortNameIndex.put(shortName, emoji)
                shortNamePrefix.put(shortNameTrimmed, emoji)
                nameIndex.put(emoji.name, emoji)
                categoryIndex.put(emoji.category, emoji)
                emoji.ascii.forEach { ascii ->
                    asciiIndex.put(ascii, emoji)
                }

                // Frequent emojis are left out here because initFrequentEmojis adds them ahead of
                // the rest.
                if (!frequentEmojiMap.containsKey(emoji.id))
                    searchable.add(emoji)
            }

            // the emoji and its skin variants go into the exact-match indexes
            addToExplicitIndexes(emoji)
            // The identity check skips the emoji itself if its variant list contains it, since it
            // was indexed just above.
            emoji.skinVariants.filter { it !== emoji }.forEach { variant ->
                addToExplicitIndexes(variant)
            }
        }

        // Must run before the addAll below so that frequent emojis lead searchableEmojis.
        initFrequentEmojis(frequentEmojiMap)
        searchableEmojis.addAll(searchable)
    }

    private fun initFrequentEmojis(frequentEmojiMap: Map<String, Emoji?>) {
        frequentEmojiMap.values.filterNotNull().forEachIndexed { index, emoji ->
            searchableEmojis.add(emoji)
            // The index is the emoji's rank among the frequent ids that were found; for example,
            // ids [a, x, b] with x missing give a=0 and b=1, which is later used to sort frequent
            // hits.
            frequentIndex.put(emoji.name, Pair(emoji, index))
            // special category just for popular to provide special filter only
            categoryIndex.put(Category.FREQUENT, emoji)
        }
    }

    private fun addToExplicitIndexes(each: Emoji) {
        shortNameExactIndex.put(each.shortName, each)
        idIndex.put(each.id, each)

        if (!each.fallback.isNullOrEmpty())
            fallbackIndex.put(each.fallback, each)
    }

    private class EmojiComparator : Comparator<Emoji> {
        override fun compare(o1: Emoji, o2: Emoji): Int {
            // Higher type ordinal sorts first, then ascending order, then category ordinal; for
            // example, two emojis of one type with order 3 and 5 sort 3 before 5.
            var r = o2.type.ordinal - o1.type.ordinal
            if (r == 0) r = o1.order - o2.order
            if (r == 0) r = o1.category.ordinal - o2.category.ordinal
            return r
        }
    }

    private class EmojiComparatorByFrequency : Comparator<Pair<Emoji, Int>> {
        override fun compare(o1: Pair<Emoji, Int>, o2: Pair<Emoji, Int>): Int {
            return o1.second - o2.second
        }
    }

    /**
     * Result order is frequent matches by rank, then the exact :query: shortname, then shortname
     * prefix, then name prefix; mutableSetOf keeps insertion order, so an emoji found twice stays
     * in its first place.
     */
    override fun queryByName(query: String): List<Emoji> {
        val result = mutableSetOf<Emoji>()
        appendFrequentEmojis(result, query)
        appendAll(result, shortNameIndex.select("$COLON$query$COLON"))
        appendAll(result, shortNamePrefix.select(query))
        appendAll(result, nameIndex.select(query))

        return ArrayList(result)
    }

    private fun appendFrequentEmojis(result: MutableSet<Emoji>, query: String) {
        val frequentEmojis = mutableListOf<Pair<Emoji, Int>>()
        frequentIndex.select(query).forEach { frequentEmojis.addAll(it) }
        frequentEmojis.sortWith(EmojiComparatorByFrequency())
        frequentEmojis.forEach { result.add(it.first) }
    }

    private fun appendAll(result: MutableSet<Emoji>, select: Collection<List<Emoji>>) {
        // Sorts each batch by EmojiComparator. Emojis already in result are kept once.
        val list = mutableListOf<Emoji>()
        select.forEach { list.addAll(it) }
        list.sortWith(EmojiComparator())
        result.addAll(list)
    }

    override fun queryByShortName(shortName: String): Emoji? {
        return getFirstOrNull(shortName, shortNameExactIndex)
    }

    private fun <T> getFirstOrNull(query: T, index: Index<T, Emoji>): Emoji? {
        val result = index.select(query)

        return when {
            // Takes the first element of the first list returned by select, or null when either is
            // empty.
            !result.isNullOrEmpty() -> result.iterator().next().let { if (!it.isNullOrEmpty()) it[0] else null }
            else -> null
        }
    }

    override fun queryById(id: String): Emoji? {
        return getFirstOrNull(id, idIndex)
    }

    override fun queryByFallback(fallback: String): Emoji? {
        return getFirstOrNull(fallback, fallbackIndex)
    }

    override fun queryByCategory(category: Category): List<Emoji> {
        // Returns a read-only view of the index's list, or an empty list for an unknown category.
        return categoryIndex[category]?.let { Collections.unmodifiableList(it) } ?: emptyList()
    }

    override fun queryByAscii(ascii: String): Emoji? {
        // The fallback lookup adds a leading colon to the ascii, so ")" is tried as ":)".
        val shortName = "$COLON$ascii"
        return getFirstOrNull(ascii, asciiIndex) ?: getFirstOrNull(shortName, asciiIndex)
    }

    override fun query(query: String?): List<Emoji> {
        return if (query.isNullOrBlank()) {
            this.getAll()
        } else {
            // An ascii match wins outright. Otherwise the query is split on whitespace, underscore
            // and hyphen, and each token is queried by name. Only emojis matched by every token
            // remain, in the order of the first token's results.
            queryByAscii(query)?.let { listOf(it) } ?: tokenizer.split(query).map { queryByName(it) }
                .reduceOrNull { result, emojis -> result.intersect(emojis).toList() }.orEmpty()
        }
    }

    companion object {
        private val tokenizer = Pattern.compile("\\s|_|-")
        private const val COLON = ':'

        /**
         * Cut colons from the shortname, i.e. :name: -> name
         */
        @JvmStatic
        fun cutColons(shortName: String): String {
            // For example, :smile: gives smile; strings of two or fewer characters, such as ::,
            // come back unchanged.
            return if (withinColons(shortName)) {
                shortName.substring(1, shortName.length - 1)
            } else {
                shortName
            }
        }

        /**
         * Expects a non-empty string, since first() throws NoSuchElementException on empty input.
         */
        private fun withinColons(shortName: String) = shortName.first() == COLON && shortName.length > 2 && shortName.last() == COLON
    }
}
