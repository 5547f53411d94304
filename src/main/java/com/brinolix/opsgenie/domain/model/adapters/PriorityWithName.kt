/*
 * Moshi JSON qualifier annotation, kept at runtime so Moshi can see it reflectively.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.squareup.moshi.JsonQualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class PriorityWithName
