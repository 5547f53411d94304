/*
 * Bundles a nullable list of nullable templates with a nullable startKey.
 */
package com.brinolix.opsgenie.domain.model

data class IncidentTemplateInfo(val incidentTemplates: List<IncidentTemplate?>?, val startKey: String?)
