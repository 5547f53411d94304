/*
 * Lifecycle states of the client's user, from initialization through updates to fetched values.
 */
package com.atlassian.mobilekit.experiments.impl.core

internal enum class UserState {
    Uninitialized,
    Initializing,
    Initialized,
    Updating,
    Updated,
    FetchComplete
}
