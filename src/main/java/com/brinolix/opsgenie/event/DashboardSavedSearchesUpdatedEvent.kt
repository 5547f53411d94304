/*
 * Event carrying the saved search type whose dashboard entries changed.
 */
package com.brinolix.opsgenie.event

import com.brinolix.opsgenie.domain.model.SavedSearchType

class DashboardSavedSearchesUpdatedEvent(val savedSearchType: SavedSearchType)
