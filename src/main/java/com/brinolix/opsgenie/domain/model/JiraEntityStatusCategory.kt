/*
 * Category of a status, with non-null name and key and an optional colorName.
 */
package com.brinolix.opsgenie.domain.model

data class JiraEntityStatusCategory(
    val name: String,
    val key: String,
    val colorName: String?,
)
