/*
 * Kinds of incident detail tab; their names are stored in saved state.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail

enum class IncidentDetailTabType {
    Detail,
    Timeline
}
