package com.atlassian.mobilekit.module.featureflags

/**
 * When a fallback result is returned this indicates what error resulted in fallback
 */
enum class ErrorKind {
    /**
     * No flag associated with the key exists
     */
    FLAG_NOT_FOUND,

    /**
     * The associated flag type does not match the flag key type requested
     */
    WRONG_TYPE,

    /**
     * An exception occurred retrieving the flag
     */
    EXCEPTION,

    /**
     * The evaluation reason detail is not available
     */
    EVALUATION_REASON_NOT_FOUND
}
