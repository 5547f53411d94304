/*
 * Realm lookup result; realm may be null, and isRealmCorrect defaults to false.
 */
package com.brinolix.opsgenie.domain.model

data class RealmInfo(
    val realm: String?,
    val customerNameRequired: Boolean,
    val isRealmCorrect: Boolean = false
)
