/*
 * Reads the subject and email claims of a token, and finds the session token among a map of tokens
 * by key prefix.
 */
package com.atlassian.mobilekit.module.authentication

import com.google.gson.annotations.SerializedName

class AaToken : Jwt() {
    /**
     * The token's "sub" claim is stored as aId.
     */
    @SerializedName("sub")
    var aId: String? = null
        private set

    var email: String? = null
        private set

    companion object {
        private const val TOKEN_PREFIX = "cloud.session.token"

        @JvmStatic
        fun findAaToken(tokenMap: Map<String, String>): String? = if (tokenMap.isEmpty()) {
            null
        } else {
            findTokens(tokenMap)
        }

        @JvmStatic
        private fun findTokens(tokenMap: Map<String, String>): String? {
            val filteredTokenMap = tokenMap.filter { (key, _) ->
                key.startsWith(TOKEN_PREFIX)
            }
            val keys = filteredTokenMap.keys
            // Returns the value of the first key with the prefix, in the map's iteration order; no
            // such key gives null.
            return if (keys.isNotEmpty()) tokenMap[keys.first()] else null
        }
    }
}
