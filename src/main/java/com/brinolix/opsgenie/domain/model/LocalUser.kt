/*
 * Groups a user's optional identity, on-call and mute details; every property defaults to null, so
 * any subset can be built.
 */
package com.brinolix.opsgenie.domain.model

data class LocalUser(
    val deviceContactId: String? = null,
    val accountName: String? = null,
    val userName: String? = null,
    val fullName: String? = null,
    val customerId: String? = null,
    val userInformation: UserInformation? = null,
    val onCall: OnCall? = null,
    val mute: Mute? = null
)
