/*
 * Holds stakeholder ids for an audience, defaulting to an empty list.
 */
package com.brinolix.opsgenie.domain.model

data class StakeholderAudience(
        val stakeholderIds: List<String> = emptyList())
