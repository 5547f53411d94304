/*
 * Six severity levels that LogTree passes to isLoggable and log, declared VERBOSE first.
 */
package com.atlassian.mobilekit.infrastructure.logging

enum class LoggingPriority {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    ASSERT
}
