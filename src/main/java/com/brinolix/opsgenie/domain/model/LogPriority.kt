/*
 * Priority levels carry integers 2 to 7; declaration order differs from numeric order, so compare
 * by value, not ordinal.
 */
package com.brinolix.opsgenie.domain.model

enum class LogPriority(val value: Int) {
    VERBOSE(2),
    ASSERT(7),
    DEBUG(3),
    ERROR(6),
    INFO(4),
    WARN(5)
}
