/*
 * Wraps the list of accounts returned by UserApi's accounts endpoint.
 */
package com.brinolix.opsgenie.data.remote.entity

import com.brinolix.opsgenie.domain.model.RemoteAccount

data class AccountsResponse(
    val accounts: List<RemoteAccount>
)
