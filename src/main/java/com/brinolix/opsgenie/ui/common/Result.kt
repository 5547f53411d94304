package com.brinolix.opsgenie.ui.common

/**
 * Holds either success data, an error message with optional data, or optional data while loading.
 */
sealed class Result<out T> {
    data class Success<T>(val data: T) : Result<T>()
    data class Error<T>(val message: String, val data: T? = null) : Result<T>()
    data class Loading<out T>(val data: T? = null, val loadMore: Boolean = false) : Result<T>()

    /**
     * These return the concrete subtype, not Result.
     */
    companion object {
        fun <T> success(data: T) = Success(data)
        fun <T> error(msg: String, data: T? = null) = Error(msg, data)
        fun <T> loading(data: T? = null, loadMore: Boolean = false) = Loading(data, loadMore)
    }

}
