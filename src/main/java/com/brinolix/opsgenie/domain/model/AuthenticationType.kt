/*
 * Pairs each authentication type with its wire string; getType matches case-sensitively and falls
 * back to None for any unmatched value.
 */
package com.brinolix.opsgenie.domain.model

enum class AuthenticationType(val value: String) {
    None("none"),
    Browser("browser"),
    Password("password"),
    AtlassianCloud("atlassian-cloud")
    ;

    companion object {
        fun getType(value: String) = entries.find { it.value == value } ?: None
    }
}
