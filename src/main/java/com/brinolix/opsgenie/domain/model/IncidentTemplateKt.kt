/*
 * Converts an ImpactedService to an IdNamePair by copying its id and name.
 */
@file:JvmName("IncidentTemplateKt")

package com.brinolix.opsgenie.domain.model

fun ImpactedService.toIdNamePair(): IdNamePair =
    IdNamePair(id, name)
