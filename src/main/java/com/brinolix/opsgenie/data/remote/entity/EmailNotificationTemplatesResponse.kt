/*
 * Carries the list of email notification templates from a response body.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.EmailNotificationTemplate

data class EmailNotificationTemplatesResponse(
    val templates: List<EmailNotificationTemplate>,
)
