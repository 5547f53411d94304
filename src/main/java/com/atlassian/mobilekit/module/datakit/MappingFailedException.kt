/*
 * Exception for a failed type mapping, with a message naming the expected class and, when known,
 * the actual one.
 */
package com.atlassian.mobilekit.module.datakit

class MappingFailedException(expected: Class<*>, actual: Class<*>? = null, override val cause: Throwable? = null) :
    DatakitException(createErrorMessage(expected, actual), cause) {

    companion object {
        /**
         * A null actual leaves the actual-type clause out of the message.
         */
        private fun createErrorMessage(expected: Class<*>, actual: Class<*>?): String =
            actual?.let {
                "mapping to '$expected' type failed, actual type '$it'"
            } ?: "mapping to '$expected' type failed"
    }
}
