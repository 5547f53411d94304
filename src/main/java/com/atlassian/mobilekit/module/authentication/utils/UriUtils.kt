package com.atlassian.mobilekit.module.authentication.utils

import java.util.regex.Pattern

/**
 * Class for Uri formatting
 */
object UriUtils {
    private const val HTTPS_PROTOCOL = "https://"
    private const val HTTP_PROTOCOL = "http://"

    private val PROTOCOL_REGEX: Pattern = Pattern.compile("^(\\w+://)*(www\\.)*")

    fun prependHttps(hostname: String): String {
        val testString = if (hostname.trim().length >= 7) {
            hostname.trim().substring(0, 7)
        } else {
            ""
        }

        return if (testString.equals(HTTP_PROTOCOL, ignoreCase = true)) {
            HTTP_PROTOCOL
        } else {
            HTTPS_PROTOCOL
        } + stripProtocol(hostname.trim())
    }

    private fun stripProtocol(hostname: String): String {
        val match = PROTOCOL_REGEX.matcher(hostname)

        var result = hostname

        if (match.find()) {
            result = result.substring(match.end())
        }

        return result
    }
}
