/*
 * Models a value that may be missing as Empty or Value; of turns null into Empty, so a Value never
 * holds null. map, flatMap and zip pass Empty through and act only on a present value, while
 * mapEmpty computes only from Empty and gives Empty when a value is present.
 */
package com.atlassian.mobilekit.javaextensions

import java.util.NoSuchElementException

sealed class Optional<out T : Any?> {
    companion object {
        @JvmStatic
        fun <T> of(value: T): Optional<T> = if (value == null) Empty else Value(value)
    }

    /**
     * Re-wraps through of, so a block returning null yields Empty.
     */
    fun <B> map(block: (T) -> B): Optional<B> = when (this) {
        is Empty -> Empty
        is Value -> of(block(value))
    }

    fun <B> mapEmpty(block: () -> B): Optional<B> = if (this is Empty) of(block()) else Empty

    fun <B> flatMap(block: (T) -> Optional<B>): Optional<B> = when (this) {
        is Empty -> Empty
        is Value -> block(value)
    }

    fun getOrThrow(): T = when (this) {
        is Empty -> {
            throw NoSuchElementException()
        }
        is Value -> value
    }

    fun getOrThrow(block: () -> Throwable): T = when (this) {
        is Empty -> throw block()
        is Value -> value
    }

    /**
     * Empty if either side is Empty.
     */
    fun <B> zip(other: Optional<B>): Optional<Pair<T, B>> = when (this) {
        is Empty -> Empty
        is Value -> when (other) {
            is Empty -> Empty
            is Value -> Optional.Value(value to other.value)
        }
    }

    object Empty : Optional<Nothing>()
    data class Value<T : Any>(val value: T) : Optional<T>()
}
