/*
 * Moshi qualifier annotation, retained at runtime so Moshi can see it through reflection.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DateWithoutTimezone
