package com.atlassian.mobilekit.infrastructure.logging

import java.util.Collections

/**
 * Dispatches log calls to all planted [LogTree]s.
 */
abstract class BaseLogger {

    abstract val id: String

    // Modifications replace the whole list; concurrent modifications are not synchronized
    @Volatile
    protected var forest = emptyList<LogTree>()

    /** Log a verbose message with optional format args. */
    fun v(tag: String?, message: String?, vararg args: Any?) {
        // The list is read once per call. A plant or uproot during dispatch swaps in a new list,
        // so this iteration is not affected.
        forest.forEach { it.v(tag, message, *args) }
    }

    /** Log a verbose exception and a message with optional format args. */
    fun v(tag: String?, t: Throwable?, message: String?, vararg args: Any?) {
        forest.forEach { it.v(tag, t, message, *args) }
    }

    /** Log a verbose exception and a message provided as function. */
    fun v(tag: String, t: Throwable?, message: () -> String) {
        // The lambda is passed to each tree unevaluated. With no trees planted it is never
        // invoked.
        forest.forEach { it.v(tag, t, message) }
    }

    /** Log a debug message with optional format args. */
    fun d(tag: String?, message: String?, vararg args: Any?) {
        forest.forEach { it.d(tag, message, *args) }
    }

    /** Log a debug exception and a message with optional format args. */
    fun d(tag: String?, t: Throwable?, message: String?, vararg args: Any?) {
        forest.forEach { it.d(tag, t, message, *args) }
    }

    /** Log a debug exception and a message provided as function. */
    fun d(tag: String, t: Throwable?, message: () -> String) {
        forest.forEach { it.d(tag, t, message) }
    }

    /** Log an info message with optional format args. */
    fun i(tag: String?, message: String?, vararg args: Any?) {
        forest.forEach { it.i(tag, message, *args) }
    }

    /** Log an info exception and a message with optional format args. */
    fun i(tag: String?, t: Throwable?, message: String?, vararg args: Any?) {
        forest.forEach { it.i(tag, t, message, *args) }
    }

    /** Log an info exception and a message provided as function. */
    fun i(tag: String, t: Throwable?, message: () -> String) {
        forest.forEach { it.i(tag, t, message) }
    }

    /** Log a warning message with optional format args. */
    fun w(tag: String?, message: String?, vararg args: Any?) {
        forest.forEach { it.w(tag, message, *args) }
    }

    /** Log a warning exception and a message with optional format args. */
    fun w(tag: String?, t: Throwable?, message: String?, vararg args: Any?) {
        forest.forEach { it.w(tag, t, message, *args) }
    }

    /** Log a warning exception and a message provided as function. */
    fun w(tag: String, t: Throwable?, message: () -> String) {
        forest.forEach { it.w(tag, t, message) }
    }

    /** Log an error message with optional format args. */
    fun e(tag: String?, message: String?, vararg args: Any?) {
        forest.forEach { it.e(tag, message, *args) }
    }

    /** Log an error exception and a message with optional format args. */
    fun e(tag: String?, t: Throwable?, message: String?, vararg args: Any?) {
        forest.forEach { it.e(tag, t, message, *args) }
    }

    /** Log an error exception and a message provided as function. */
    fun e(tag: String, t: Throwable?, message: () -> String) {
        forest.forEach { it.e(tag, t, message) }
    }

    /** Log an assertion exception and a message with optional format args. */
    fun wtf(tag: String?, t: Throwable?, message: String?, vararg args: Any?) {
        forest.forEach { it.wtf(tag, t, message, *args) }
    }

    /** Log an assertion exception and a message provided as function. */
    fun wtf(tag: String, t: Throwable?, message: () -> String) {
        forest.forEach { it.wtf(tag, t, message) }
    }

    /** Log at `priority` a message with optional format args. */
    fun log(tag: String?, priority: LoggingPriority, message: String?, vararg args: Any?) {
        forest.forEach { it.log(tag, priority, message, *args) }
    }

    /** Log at `priority` an exception and a message with optional format args. */
    fun log(
        tag: String,
        priority: LoggingPriority,
        t: Throwable,
        message: String,
        vararg args: Any?
    ) {
        forest.forEach { it.log(tag, priority, t, message, *args) }
    }

    /** Add a new logging tree. */
    fun plant(tree: LogTree) {
        // Builds a new list rather than mutating the old one. Planting the same tree twice adds it
        // twice, and it then receives every message twice.
        forest = forest + tree
    }

    /** Remove a planted tree. */
    fun uproot(tree: LogTree) {
        // Removes only the first occurrence of the tree. A tree that was never planted leaves the
        // list unchanged.
        forest = forest - tree
    }

    /** Remove all planted trees. */
    fun uprootAll() {
        forest = emptyList()
    }

    /** Return an unmodifiable view of all planted [trees][LogTree]. */
    fun forest(): List<LogTree> {
        // The view wraps the list that is current at this call. Because plant and uproot replace
        // the list, their later changes are not visible through it.
        synchronized(forest) {
            return Collections.unmodifiableList(forest)
        }
    }
}
