/*
 * Fallbacks that run only on Empty, plus unwrapping to a default or a nullable value, exposed to
 * Java as OptionalUtils.
 */
@file:JvmName("OptionalUtils")

package com.atlassian.mobilekit.javaextensions

inline fun <T> Optional<T>.flatMapIfEmpty(block: () -> Optional<T>): Optional<T> = when (this) {
    is Optional.Empty -> block()
    is Optional.Value -> this
}

/**
 * The fallback goes through asOptional, so a null result still gives Empty.
 */
inline fun <T> Optional<T>.mapIfEmpty(block: () -> T): Optional<T> = when (this) {
    is Optional.Empty -> block().asOptional()
    is Optional.Value -> this
}

fun <T : Any> Optional<T>.getOrDefault(default: T): T = when (this) {
    is Optional.Empty -> default
    is Optional.Value -> this.value
}

fun <T> T.asOptional(): Optional<T> = Optional.of(this)

/**
 * Returns null only for Empty, since a Value never holds null.
 */
fun <T> Optional<T>.get(): T? = when (this) {
    is Optional.Empty -> null
    is Optional.Value -> this.value
}
