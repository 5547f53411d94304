/*
 * Lists of team and user ids, empty by default; entries may be null.
 */
package com.brinolix.opsgenie.domain.model

data class ResponderAudience(val teamIds: List<String?> = listOf(), val userIds: List<String?> = listOf())
