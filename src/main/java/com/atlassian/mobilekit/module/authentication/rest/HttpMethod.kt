/*
 * Closed set of seven HTTP method names; the private constructor stops other instances, and the
 * companion can be iterated over them.
 */
package com.atlassian.mobilekit.module.authentication.rest

@JvmInline
internal value class HttpMethod private constructor(val value: String) {
    companion object : Iterable<HttpMethod> {
        val DELETE = HttpMethod("DELETE")
        val GET = HttpMethod("GET")
        val HEAD = HttpMethod("HEAD")
        val PATCH = HttpMethod("PATCH")
        val POST = HttpMethod("POST")
        val PUT = HttpMethod("PUT")
        val OPTIONS = HttpMethod("OPTIONS")

        /**
         * The order of this list is the iteration order.
         */
        private val all: List<HttpMethod> =
            listOf(DELETE, GET, HEAD, PATCH, POST, PUT, OPTIONS)

        override fun iterator(): Iterator<HttpMethod> = all.iterator()

        /**
         * Lookup is exact and case-sensitive: "GET" returns GET, while "get" or "TRACE" throws
         * IllegalArgumentException.
         */
        operator fun invoke(value: String): HttpMethod =
            all.find { it.value == value } ?: throw IllegalArgumentException("Unknown http method ($value)")
    }
}
