/*
 * Null-tolerant emptiness checks and an append-if-absent helper for lists.
 */
package com.brinolix.opsgenie.util.extentions

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

fun <T> List<T>?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

/**
 * Returns null for both a null and an empty list, so callers can fall back with ?:.
 */
fun <T> List<T>?.takeIfNotEmpty(): List<T>? {
    return this.takeUnless { it.isNullOrEmpty() }
}

fun <T> List<T>?.isNotNullAndNotEmpty(): Boolean {
    return this != null && !this.isEmpty()
}

@OptIn(ExperimentalContracts::class)
fun <T : Any> List<T>?.isNotNullAndNotEmptyContract(): Boolean {
    // The contract lets the compiler smart-cast the receiver to non-null after a true result,
    // which isNotNullAndNotEmpty cannot offer.
    contract { returns(true) implies (this@isNotNullAndNotEmptyContract != null) }
    return this != null && !this.isEmpty()
}

/**
 * Never mutates the receiver: returns a new list with item appended when no element matches
 * checkIfExists, otherwise the same list.
 */
fun <T> List<T>.addIfNotExists(item: T, checkIfExists: (T) -> Boolean): List<T> {
    val compareItem = firstOrNull {
        checkIfExists.invoke(it)
    }
    return if (compareItem == null) {
        this + item
    } else {
        this
    }
}
