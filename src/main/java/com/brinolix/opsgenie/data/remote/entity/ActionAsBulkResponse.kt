/*
 * Generic bulk result: the processed alerts plus a nullable list of errors.
 */
package com.brinolix.opsgenie.data.remote.entity

data class ActionAsBulkResponse<T>(
    val alerts: List<T>,
    val errors: List<String>?
)
