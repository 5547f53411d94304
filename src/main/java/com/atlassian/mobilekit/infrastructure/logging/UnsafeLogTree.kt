package com.atlassian.mobilekit.infrastructure.logging

import java.util.regex.Pattern

/**
 * This log tree parses stack traces and uses the tree to create tags for unsafe logs. Standard safe
 * logs still provide tags when preparing and performing log actions.
 */
@OpenClassForTesting
abstract class UnsafeLogTree : LogTree() {

    /**
     * Frames from these classes are skipped when looking for the caller. Names are compared up to
     * the first '$', so their nested and anonymous classes are skipped too.
     */
    private val fqcnIgnore = listOf(
        Sawyer::class.java.name,
        LogTree::class.java.name,
        UnsafeLogTree::class.java.name,
        UnsafeLogger::class.java.name,
        BaseLogger::class.java.name
    )

    /**
     * The first stack frame outside the logging classes is taken as the caller and turned into the
     * tag.
     */
    private fun getTag(): String? {
        // Get the calling class from a provided element of the stack trace
        return Throwable("").stackTrace
            .first { fqcnIgnore.none { loggingClass -> it.className.substringBefore("$") == loggingClass } }
            .let { createStackElementTag(it) }
    }

    /**
     * Create a log tag using the provided [StackTraceElement]. By default the use of anonymous classes will be taken
     * into account for naming logs.
     *
     * @param element The stack trace element to fetch the tags from
     */
    protected open fun createStackElementTag(element: StackTraceElement): String {
        // For example, "com.example.Foo$Bar$1$2" becomes "Foo$Bar$1$2" and then "Foo$Bar". Only a
        // trailing run of "$<digits>" is removed.
        var tag = element.className
        tag = tag.substringAfterLast('.')
        val m = ANONYMOUS_CLASS.matcher(tag)
        if (m.find()) {
            tag = m.replaceAll("")
        }
        return tag
    }

    fun t(message: () -> String = { "" }) {

        // The caller frame is captured here, so the printed location is that of the code calling
        // t().
        val stackCaller = Throwable("").stackTrace
            .first { fqcnIgnore.none { loggingClass -> it.className.substringBefore("$") == loggingClass } }
        val lineToPrint = traceInfo(stackCaller)

        // class.method[line]: optional message
        v {
            // Logs "Foo.bar[12]" alone, or "Foo.bar[12]: message".
            message().let {
                if (it.isEmpty()) {
                    lineToPrint
                } else {
                    "$lineToPrint: $it"
                }
            }
        }
    }

    /**
     * These variants take no tag; it comes from the calling class instead of an argument.
     */
    open fun v(e: Throwable? = null, message: () -> String) = prepareLog(LoggingPriority.VERBOSE, e, message)
    open fun d(e: Throwable? = null, message: () -> String) = prepareLog(LoggingPriority.DEBUG, e, message)
    open fun i(e: Throwable? = null, message: () -> String) = prepareLog(LoggingPriority.INFO, e, message)
    open fun w(e: Throwable? = null, message: () -> String) = prepareLog(LoggingPriority.WARN, e, message)
    open fun e(e: Throwable? = null, message: () -> String) = prepareLog(LoggingPriority.ERROR, e, message)
    open fun wtf(e: Throwable? = null, message: () -> String) = prepareLog(LoggingPriority.ASSERT, e, message)

    private fun prepareLog(priority: LoggingPriority, e: Throwable? = null, messageFunction: () -> Any) {
        if (isLoggable(priority)) {
            // The stack walk for the tag runs only for loggable priorities.
            val tag: String? = getTag() ?: ""

            var msg = messageFunction().toString()
            // An empty message with no throwable logs nothing.
            msg = if (msg.isEmpty()) {
                e?.let {
                    getStackTraceString(it)
                }
            } else {
                e?.let { throwable ->
                    "$msg\n${getStackTraceString(throwable)}"
                } ?: msg
            } ?: return

            log(priority, tag, msg, e)
        }
    }
    /**
     * Unlike the tag, the class name here keeps any "$1" suffix. The line number may be negative
     * when it is unknown.
     */
    private fun traceInfo(trace: StackTraceElement): String {
        val clazz = trace.className.substringAfterLast(".")
        val method = trace.methodName
        val line = trace.lineNumber
        return "$clazz.$method[$line]"
    }

    companion object {
        /**
         * Matches anonymous class suffixes (e.g., the `$1` in `Foo$1`).
         */
        private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")
    }
}
