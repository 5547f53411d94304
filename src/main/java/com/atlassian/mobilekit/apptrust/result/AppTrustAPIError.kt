package com.atlassian.mobilekit.apptrust.result

/**
 * Data class that represents an error occurred during the network calls.
 */
data class AppTrustAPIError(
    val errorType: Type,
    val errorMessage: String? = "",
    val errorCode: Int? = null,
    val error: Throwable? = null,
    val errorRetriable: Boolean = false,
    val includeCrumb: Boolean = false
) : RuntimeException(error) {
    /**
     * The Type of error that occurred.
     */
    enum class Type {
        IO_ERROR,
        TIMEOUT,
        NO_CONNECTIVITY,
        UNKNOWN_ERROR,
        WRONG_CREDENTIALS,
        APP_TRUST_BAD_REQUEST,
        APP_TRUST_VALIDATION_FAILED,

        /**
         * These three types cover Play services being unavailable and the Play Store being missing
         * or outdated.
         */
        APP_TRUST_PLAY_SERVICE_UNAVAILABLE,
        APP_TRUST_PLAY_STORE_NOT_FOUND,
        APP_TRUST_PLAY_STORE_OUTDATED
    }
}
