/*
 * Declares a one-way conversion from an A value to a B value through map.
 */
package com.brinolix.opsgenie.base.util

interface Mapper<A, B> {
    fun map(obj: A): B
}
