package com.atlassian.mobilekit.infrastructure.logging

/**
 * It controls the active [LogTree] trees that act as loggers, so plant necessary trees upon application start in order
 * to log effectively. "Safe" is useful for methods that will be occurring on events like analytics or passing data
 * transparently whilst "Unsafe" is more useful for developer UX logging statements.
 */
object Sawyer : UnsafeLogger() {

    /**
     * Sawyer is itself the unsafe logger, hence this id.
     */
    override val id = "unsafe"

    /**
     * A separate logger instance for safe trees, with its own id.
     */
    @JvmField
    val safe: SafeLogger = object : SafeLogger() {
        override val id: String = "safe"
    }

    /**
     * Alias: Sawyer.unsafe is the Sawyer object itself.
     */
    @JvmField
    val unsafe: UnsafeLogger = Sawyer
}
