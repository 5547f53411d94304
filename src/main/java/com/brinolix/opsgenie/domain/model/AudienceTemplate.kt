/*
 * Groups responder teams, responder users and stakeholder users as id-name lists, each of which
 * may be null.
 */
package com.brinolix.opsgenie.domain.model

data class AudienceTemplate(
    val responderTeams: MutableList<IdNamePair>?,
    val responderUsers: MutableList<IdNamePair>?,
    val stakeholderUsers: MutableList<IdNamePair>?
)
