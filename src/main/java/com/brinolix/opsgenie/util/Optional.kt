/*
 * Represents a possibly missing value without using null: of turns null into the shared Empty
 * singleton and any other value into Value.
 */
package com.brinolix.opsgenie.util

sealed class Optional<out T> {

    companion object {

        fun <T> of(value: T?): Optional<T> {
            return if (value == null) {
                Empty
            } else {
                Value(value)
            }
        }
    }

    object Empty : Optional<Nothing>()
    data class Value<out T>(val value: T) : Optional<T>()
}
