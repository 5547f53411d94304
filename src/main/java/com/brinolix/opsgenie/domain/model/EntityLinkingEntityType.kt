/*
 * Enumerates linkable entity kinds, each tied to a string value; getType maps a string back to its
 * constant.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class EntityLinkingEntityType(val value: String) : Parcelable {
    None(""),
    OpsgenieAlert("opsgenie-alert"),
    OpsgenieIncident("opsgenie-incident"),
    JiraIssue("jira-issue");

    companion object {
        // Unknown values fall back to None
        fun getType(value: String): EntityLinkingEntityType {
            // Matching is exact and case-sensitive, and scans the constants in declaration order.
            return values().firstOrNull { it.value == value } ?: None
        }
    }
}
