/*
 * Runs block repeatedly until filter accepts its result or the retries run out, then returns the
 * last result.
 */
@file:JvmName("RepeatUtilKt")

package com.brinolix.opsgenie.base.util

typealias RepeatBlock<T> = () -> T
typealias RepeatBlockCondition<T> = (T) -> Boolean

fun <T> retryUntil(retryCount: Int, block: RepeatBlock<T>, filter: RepeatBlockCondition<T>): T {
    var res = block()
    var iterator = 0
    // With retryCount 2, block runs at most three times; a zero or negative count means exactly
    // one run, whether or not the result is accepted.
    while (!filter(res) && iterator < retryCount) {
        res = block()
        iterator++
    }
    return res
}
