/*
 * Closed set of load outcomes; only Error carries data, which is the throwable that caused the
 * failure.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

sealed interface LoadingState {
  data object Loading : LoadingState
  data object Success : LoadingState
  data class Error(val throwable: Throwable) : LoadingState
  data object Empty : LoadingState
}
