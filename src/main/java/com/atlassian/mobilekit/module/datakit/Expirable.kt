/*
 * Models a lookup outcome as missing, found, stale or expired; value and isExpired reduce the four
 * cases for callers.
 */
package com.atlassian.mobilekit.module.datakit

sealed class Expirable<out T> {
    object NotFound : Expirable<Nothing>()

    data class Found<out T>(private val aValue: T) : Expirable<T>() {
        val nonNullValue: T
            get() = aValue
    }

    data class Stale<out T>(private val aValue: T) : Expirable<T>() {
        val nonNullValue: T
            get() = aValue
    }

    object Expired : Expirable<Nothing>()

    /**
     * Stale still yields its value even though isExpired reports true.
     */
    val value: T?
        get() = when (this) {
            is NotFound -> null
            is Found -> nonNullValue
            is Stale -> nonNullValue
            is Expired -> null
        }

    /**
     * False together with a null value means NotFound.
     */
    val isExpired: Boolean
        get() = when (this) {
            is NotFound -> false
            is Found -> false
            is Stale -> true
            is Expired -> true
        }
}
