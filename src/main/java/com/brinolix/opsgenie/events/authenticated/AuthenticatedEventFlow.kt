package com.brinolix.opsgenie.events.authenticated

import kotlinx.coroutines.flow.Flow

/**
 * Flow for user's [AuthenticatedScope] events.
 */
data class AuthenticatedEventFlow(
    val flow: Flow<Any?>
) : Flow<Any?> by flow
