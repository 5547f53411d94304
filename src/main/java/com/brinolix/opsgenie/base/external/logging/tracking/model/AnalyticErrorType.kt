package com.brinolix.opsgenie.base.external.logging.tracking.model

sealed class AnalyticErrorType {
    object NoError: AnalyticErrorType()
    data class Error(val type: ErrorTypeName, val cause: Throwable): AnalyticErrorType() {
        /**
         * Two errors are equal when their type and cause class match. The cause's message and
         * instance are ignored, so two IOExceptions with different messages are equal. The
         * javaClass check means a subclass is never equal to this class.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Error

            if (type != other.type) return false
            if (cause.javaClass != other.cause.javaClass) return false

            return true
        }

        /**
         * Hashes the same fields that equals compares, which keeps equal errors in the same hash
         * bucket.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + cause.javaClass.hashCode()
            return result
        }
    }
}
