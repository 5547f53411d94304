package com.brinolix.opsgenie.domain.model

/**
 * Every field is nullable, so callers must handle any of them being missing.
 */
data class AlertRecipient(
        val dateTime: DateTime?,
        val method: String?,
        val state: AlertResponderState?,
        val time: String?,
        val userFullName: String?,
        val userId: String?
)
