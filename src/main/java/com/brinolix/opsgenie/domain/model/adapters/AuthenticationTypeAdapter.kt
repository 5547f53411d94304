/*
 * Moshi adapter that reads an authentication type string through AuthenticationType.getType and
 * writes a type back as its name property.
 */
package com.brinolix.opsgenie.domain.model.adapters

import com.brinolix.opsgenie.domain.model.AuthenticationType
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class AuthenticationTypeAdapter {

    @FromJson
    fun fromJson(type: String): AuthenticationType? {
        return AuthenticationType.getType(type)
    }

    @ToJson
    fun toJson(type: AuthenticationType?): String? {
        return type?.name
    }
}
