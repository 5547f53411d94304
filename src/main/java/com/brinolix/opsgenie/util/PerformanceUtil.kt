/*
 * Runs a block and returns its result paired with the elapsed time, either as wall-clock
 * milliseconds or as monotonic nanoseconds. If the block throws, no time is returned.
 */
package com.brinolix.opsgenie.util

inline fun <R> measureTimeMillis(block: () -> R): Pair<R, Long> {
    val start = System.currentTimeMillis()
    return block() to (System.currentTimeMillis() - start)
}

inline fun <R> measureTimeNanos(block: () -> R): Pair<R, Long> {
    val start = System.nanoTime()
    return block() to (System.nanoTime() - start)
}
