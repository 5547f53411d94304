/*
 * Moshi qualifier marking Priority properties stored as integers; runtime retention lets Moshi
 * find it.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PriorityWithValue
