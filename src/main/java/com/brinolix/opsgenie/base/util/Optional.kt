/*
 * Models a possibly absent value as Empty or a Value; of picks Empty exactly when given null.
 */
package com.brinolix.opsgenie.base.util

sealed class Optional<out T> {
    companion object {
        fun <T> of(value: T?): Optional<T> = if (value == null) {
            Empty
        } else {
            Value(value)
        }
    }

    object Empty : Optional<Nothing>()
    data class Value<T>(val value: T) : Optional<T>()
}
