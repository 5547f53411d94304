/*
 * Kotshi-serializable model pairing a required authentication type with an optional URL.
 */
package com.brinolix.opsgenie.domain.model

import se.ansman.kotshi.JsonSerializable

@JsonSerializable
data class Authentication(

    val type: AuthenticationType,

    val url: String?
)
