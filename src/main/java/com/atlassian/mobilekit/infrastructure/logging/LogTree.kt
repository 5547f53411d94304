package com.atlassian.mobilekit.infrastructure.logging

import java.io.PrintWriter
import java.io.StringWriter

@OpenClassForTesting
abstract class LogTree {
    /**
     * Abstract method for logging a provided message or throwable error. Implementations of this method are expected
     * to be either Safe or Unsafe and handle the providing message and throwable accordingly.
     *
     * @param priority The priority level of this message
     * @param tag An optional tag to describe the message
     * @param message The message itself
     * @param t Optional throwable error to use in the logging
     */
    protected abstract fun log(priority: LoggingPriority, tag: String?, message: String?, t: Throwable?)

    /**
     * Abstract method for allowing or disallowing a priority level. Implementing this method provides the log tree
     * implementation with the capability of controlling the priority levels that it will handle.
     *
     * @param priority The priority level to check for
     */
    protected abstract fun isLoggable(priority: LoggingPriority): Boolean

    /**
     * Open method for filtering out provided tags.
     *
     * @param tags The tags to filter out
     */
    protected open fun filterTags(vararg tags: String) = Unit

    /**
     * Open method for retrieve filtered tags that this log tree is ignoring.
     */
    protected open fun getFilteredTags(): List<String> = arrayListOf()

    /**
     * Logging methods for different priorities: verbose, debug, info, warn, error and wtf ("What a Terrible Failure")
     * See [LoggingPriority] for the different priority options.
     */
    open fun v(tag: String?, message: String?, vararg args: Any?) = prepareLog(tag, LoggingPriority.VERBOSE, null, message, *args)
    open fun v(tag: String?, t: Throwable?, message: String?, vararg args: Any?) = prepareLog(tag, LoggingPriority.VERBOSE, t, message, *args)
    /**
     * The lambda overloads take the tag first and require it non-null. The message lambda runs
     * only after isLoggable passes, so building it costs nothing for filtered priorities.
     */
    open fun v(tag: String, t: Throwable? = null, message: () -> String) = prepareLog(LoggingPriority.VERBOSE, tag, t, message)

    open fun d(tag: String?, message: String?, vararg args: Any?) = prepareLog(tag, LoggingPriority.DEBUG, null, message, *args)
    open fun d(tag: String?, t: Throwable?, message: String?, vararg args: Any?) = prepareLog(tag, LoggingPriority.DEBUG, t, message, *args)
    open fun d(tag: String, t: Throwable? = null, message: () -> String) = prepareLog(LoggingPriority.DEBUG, tag, t, message)

    open fun i(tag: String?, message: String?, vararg args: Any?) = prepareLog(tag, LoggingPriority.INFO, null, message, *args)
    open fun i(tag: String?, t: Throwable?, message: String?, vararg args: Any?) = prepareLog(tag, LoggingPriority.INFO, t, message, *args)
    open fun i(tag: String, t: Throwable? = null, message: () -> String) = prepareLog(LoggingPriority.INFO, tag, t, message)

    open fun w(tag: String?, message: String?, vararg args: Any?) = prepareLog(tag, LoggingPriority.WARN, null, message, *args)
    open fun w(tag: String?, t: Throwable?, message: String?, vararg args: Any?) = prepareLog(tag, LoggingPriority.WARN, t, message, *args)
    open fun w(tag: String, t: Throwable? = null, message: () -> String) = prepareLog(LoggingPriority.WARN, tag, t, message)

    open fun e(tag: String?, message: String?, vararg args: Any?) = prepareLog(tag, LoggingPriority.ERROR, null, message, *args)
    open fun e(tag: String?, t: Throwable?, message: String?, vararg args: Any?) = prepareLog(tag, LoggingPriority.ERROR, t, message, *args)
    open fun e(tag: String, t: Throwable? = null, message: () -> String) = prepareLog(LoggingPriority.ERROR, tag, t, message)

    fun wtf(tag: String?, message: String?, vararg args: Any?) = prepareLog(tag, LoggingPriority.ASSERT, null, message, *args)
    open fun wtf(tag: String?, t: Throwable?, message: String?, vararg args: Any?) = prepareLog(tag, LoggingPriority.ASSERT, t, message, *args)
    open fun wtf(tag: String, t: Throwable? = null, message: () -> String) = prepareLog(LoggingPriority.ASSERT, tag, t, message)

    open fun log(tag: String?, priority: LoggingPriority, message: String?, vararg args: Any?) = prepareLog(tag, priority, null, message, *args)
    open fun log(tag: String?, priority: LoggingPriority, t: Throwable?, message: String?, vararg args: Any?) = prepareLog(tag, priority, t, message, *args)

    /**
     * Utility method for formatting the messages and errors before calling the abstract log method.
     */
    private fun prepareLog(tag: String?, priority: LoggingPriority, t: Throwable?, message: String?, vararg args: Any?) {
        // Formatting and stack-trace rendering happen only for loggable priorities. A null or
        // empty message with no throwable logs nothing.
        if (isLoggable(priority)) {
            var msg = if (message.isNullOrEmpty()) {
                t?.let {
                    getStackTraceString(it)
                }
            } else {
                // Without args the message is used as is, so a literal '%' stays untouched. With
                // args, "x=%d" and 3 give "x=3".
                if (args.isNotEmpty()) {
                    message.format(*args)
                } else {
                    message
                }.let {
                    // The stack trace goes on a new line after the message, and log() still
                    // receives the throwable itself.
                    t?.let { throwable ->
                        "$it\n${getStackTraceString(throwable)}"
                    } ?: it
                }
            } ?: return

            log(priority, tag, msg, t)
        }
    }

    /**
     * Utility method for formatting the messages and errors before calling the abstract log method.
     */
    private fun prepareLog(priority: LoggingPriority, tag: String?, t: Throwable? = null, messageFunction: () -> Any) {
        if (isLoggable(priority)) {
            // Any result is turned into a string. An empty string falls back to the throwable's
            // stack trace, or skips logging when there is no throwable.
            var msg = messageFunction().toString()
            msg = if (msg.isEmpty()) {
                t?.let {
                    getStackTraceString(it)
                }
            } else {
                t?.let { throwable ->
                    "$msg\n${getStackTraceString(throwable)}"
                } ?: msg
            } ?: return

            log(priority, tag, msg, t)
        }
    }

    /**
     * Renders the full printStackTrace output, including any causes, as one String.
     */
    protected fun getStackTraceString(t: Throwable): String {
        // 256 is only the starting buffer capacity; longer traces grow it.
        val sw = StringWriter(STACK_TRACE_SIZE)
        val pw = PrintWriter(sw, false)
        t.printStackTrace(pw)
        // Flush before reading so that all printed text is in the buffer.
        pw.flush()
        return sw.toString()
    }

    companion object {
        private const val STACK_TRACE_SIZE = 256
    }
}
