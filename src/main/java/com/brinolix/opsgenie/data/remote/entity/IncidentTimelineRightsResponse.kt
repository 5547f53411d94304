/*
 * Wraps the timeline rights domain model as a single-field response body.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.IncidentTimelineRights

data class IncidentTimelineRightsResponse(val rights: IncidentTimelineRights)
