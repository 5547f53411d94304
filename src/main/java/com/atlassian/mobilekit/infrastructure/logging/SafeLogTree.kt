/*
 * Log tree that can also record breadcrumbs made of a message and string map.
 */
package com.atlassian.mobilekit.infrastructure.logging

abstract class SafeLogTree : LogTree() {
    abstract fun recordBreadcrumb(message: String, data: Map<String, String>)
}
