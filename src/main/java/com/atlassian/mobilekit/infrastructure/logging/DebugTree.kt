/*
 * Writes log calls to Android's Log at every priority. Messages of MAX_LOG_LENGTH or more are
 * split per line and chunk so that none is cut short. filterTags replaces the stored tag list, and
 * getFilteredTags returns it.
 */
package com.atlassian.mobilekit.infrastructure.logging

import android.util.Log

open class DebugTree : UnsafeLogTree() {

    private val filteredTags = mutableListOf<String>()
    override fun getFilteredTags(): MutableList<String> = filteredTags

    override fun log(priority: LoggingPriority, tag: String?, message: String?, t: Throwable?) {
        // A null message is printed as an empty string.
        val message = message ?: ""

        if (message.length < MAX_LOG_LENGTH) {
            // ASSERT is printed at Log.ERROR in both this branch and the chunked one, so the
            // ASSERT case in loggingPriorityToAndroid is never reached from log.
            if (priority == LoggingPriority.ASSERT) {
                Log.println(Log.ERROR, tag, message)
            } else {
                Log.println(loggingPriorityToAndroid(priority), tag, message)
            }
            return
        }

        // Split by line, then ensure each line can fit into Log's maximum length.
        var i = 0
        val length = message.length
        // Each line is printed in slices of at most MAX_LOG_LENGTH, and i++ then steps past the
        // newline. For example, a 9000-character line with no newline prints ranges 0–4000,
        // 4000–8000 and 8000–9000.
        while (i < length) {
            var newline = message.indexOf('\n', i)
            newline = if (newline != -1) newline else length
            do {
                val end = Math.min(newline, i + MAX_LOG_LENGTH)
                val part = message.substring(i, end)
                if (priority == LoggingPriority.ASSERT) {
                    Log.println(Log.ERROR, tag, part)
                } else {
                    Log.println(loggingPriorityToAndroid(priority), tag, part)
                }
                i = end
            } while (i < newline)
            i++
        }
    }

    override fun filterTags(vararg tags: String) {
        getFilteredTags().apply {
            // Clearing the list first makes each call replace the earlier tags instead of adding
            // to them.
            clear()
            addAll(tags.toList())
        }
    }

    override fun isLoggable(priority: LoggingPriority) = true

    private fun loggingPriorityToAndroid(priority: LoggingPriority) = when (priority) {
        LoggingPriority.INFO -> Log.INFO
        LoggingPriority.DEBUG -> Log.DEBUG
        LoggingPriority.WARN -> Log.WARN
        LoggingPriority.ERROR -> Log.ERROR
        LoggingPriority.ASSERT -> Log.ASSERT
        else -> Log.VERBOSE
    }

    companion object {
        /** Max Log message length without truncation */
        private const val MAX_LOG_LENGTH = 4000
    }
}
