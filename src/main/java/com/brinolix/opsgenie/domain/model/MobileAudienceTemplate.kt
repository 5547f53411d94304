/*
 * Pairs an optional id with responder and stakeholder audiences, each defaulting to a
 * default-constructed instance.
 */
package com.brinolix.opsgenie.domain.model

data class MobileAudienceTemplate(
    val id: String? = null,
    val responderAudience: ResponderAudience = ResponderAudience(),
    val stakeholderAudience: StakeholderAudience = StakeholderAudience()
)
