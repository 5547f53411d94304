/*
 * Holds a token string and a flag saying whether it is encrypted.
 */
package com.brinolix.opsgenie.base.internal.account

data class OpsgenieTokenEntity(
    val value: String,
    val encrypted: Boolean
)
