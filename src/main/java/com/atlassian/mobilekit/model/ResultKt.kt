/*
 * Extension helpers for reading a Result: Success gives its value, while Error gives null, a
 * default, or throws.
 */
package com.atlassian.mobilekit.model

inline fun <T> Result<T>.getOrNull(): T? = (this as? Result.Success<T>)?.value

inline fun <T> Result<T>.getOrDefault(defaultValue: T): T = getOrNull() ?: defaultValue

inline fun <T> Result<T>.getOrThrow(throwable: Throwable? = null): T {
    return when (this) {
        is Result.Success -> value
        is Result.Error -> throw (throwable ?: cause)
    }
}
