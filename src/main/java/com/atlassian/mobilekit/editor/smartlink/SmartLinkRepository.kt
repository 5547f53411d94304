/*
 * Combines network and cache to resolve smart links and to decide whether a URL becomes an inline
 * card. resolve prefers fresh network data, stores it, and falls back to the cached copy only when
 * the network call throws. convert first matches the URL against provider regex patterns, taken
 * from cache or fetched and cached. Only when no pattern matches does it ask the check endpoint.
 * Gson parses every JSON response.
 */
package com.atlassian.mobilekit.editor.smartlink

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.gson.Gson
import java.util.regex.Pattern

class SmartLinkRepository(
    private val remoteDataSource: SmartLinkRemoteDataSource,
    private val localDataSource: SmartLinkLocalDataSource
) {
    private val gson = Gson()

    /**
     * On success the cache entry is overwritten. On any Exception the cached value is returned, or
     * the original exception is rethrown when nothing is cached.
     */
    fun resolve(url: String): String {
        return try {
            remoteDataSource.resolve(url).also {
                localDataSource.put(url, it)
            }
        } catch (e: Exception) {
            // If failed to fetch new data, try to get cached data
            localDataSource.resolve(url) ?: throw e
        }
    }

    fun convert(url: String): String {
        // Because || short-circuits, the check network call runs only when no pattern matches.
        // Exceptions from fetching patterns or from check propagate to the caller.
        if ((findPattern(url) || check(url))) {
            return toInlineAdf(url)
        } else {
            return RESOLVE_UNSUPPORTED
        }
    }

    private fun findPattern(url: String): Boolean {
        // If cached JSON is present but parses to null, the method returns false at once without
        // fetching from the network.
        val patternFromCache = localDataSource.getPatterns()?.let {
            gson.fromJson(it, FetchPatternsResponseModel::class.java) ?: return false
        }
        val providerList = if (patternFromCache != null) {
            patternFromCache.providers
        } else {
            val patternsFromNetwork = remoteDataSource.fetchPatterns()
            // The raw network JSON is stored before it is parsed.
            localDataSource.putPatterns(patternsFromNetwork)
            val fetchedModel = gson.fromJson(patternsFromNetwork, FetchPatternsResponseModel::class.java) ?: return false
            fetchedModel.providers
        }
        // Null provider lists, null pattern lists and patterns with a null source are skipped;
        // return@forEach moves on to the next pattern.
        providerList?.forEach { provider ->
            provider.patterns?.forEach { pattern ->
                val patternSource = pattern.source ?: return@forEach
                // Pattern.matches requires the whole URL to match the regex, not just a substring,
                // and the pattern is compiled on every call.
                if (Pattern.matches(patternSource, url)) return true
            }
        }
        return false
    }

    private fun check(url: String): Boolean {
        try {
            val checkResponseModel: CheckResponseModel = gson.fromJson(remoteDataSource.check(url), CheckResponseModel::class.java)
            // A missing isSupported is turned into a NullPointerException, which is logged and
            // rethrown like any other parse or network failure.
            return checkResponseModel.isSupported ?: throw NullPointerException()
        } catch (e: Exception) {
            Sawyer.safe.wtf(name, e, "Checking url failed")
            throw e
        }
    }

    // The url is written as an escaped JSON string so quotes in it cannot break the document
    private fun toInlineAdf(url: String) = "{\"type\":\"inlineCard\",\"attrs\":{\"url\":${gson.toJson(url)}}}"

    companion object {
        const val name = "SmartLinkRepository"

        /**
         * Returned by convert in place of ADF when the URL is not supported.
         */
        const val RESOLVE_UNSUPPORTED = "RESOLVE_UNSUPPORTED"
    }
}
