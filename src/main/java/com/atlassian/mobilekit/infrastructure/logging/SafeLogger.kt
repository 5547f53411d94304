package com.atlassian.mobilekit.infrastructure.logging

abstract class SafeLogger : BaseLogger() {

    /**
     * Returns all [SafeLogTree] logs from the [Sawyer]'s log [forest].
     */
    val safeTrees: List<SafeLogTree>
        get() = forest.filterIsInstance<SafeLogTree>()

    /**
     * Creates a breadcrumb with the given [message] and [data] using each [SafeLogTree] of the [Sawyer]'s log [forest].
     */
    fun recordBreadcrumb(message: String?, data: Map<String, String>?) {
        // Nulls become an empty message and an empty map because SafeLogTree takes non-null
        // values. The forest is filtered afresh on each call.
        safeTrees.forEach { safeTree -> safeTree.recordBreadcrumb(message ?: "", data ?: mapOf()) }
    }
}
