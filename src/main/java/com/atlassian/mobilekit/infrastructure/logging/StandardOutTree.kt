/*
 * Log tree that accepts every priority and prints logs and breadcrumbs to standard output.
 */
package com.atlassian.mobilekit.infrastructure.logging

internal class StandardOutTree : SafeLogTree() {

    override fun log(priority: LoggingPriority, tag: String?, message: String?, t: Throwable?) {
        println("$priority $tag : $message ")
        if (t != null) {
            // Prints only the throwable's toString; LogTree's prepareLog has already appended its
            // stack trace to message.
            println("Had throwable! $t")
        }
    }

    override fun recordBreadcrumb(message: String, data: Map<String, String>) {
        println("Breadcrumb: $message [$data] ")
    }

    override fun isLoggable(priority: LoggingPriority): Boolean = true
}
