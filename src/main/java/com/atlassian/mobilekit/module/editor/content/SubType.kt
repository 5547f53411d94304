/*
 * Lists content subtypes with their JSON labels; from matches the enum name ignoring case, so
 * "taskUpdated" finds TASKUPDATED and unknown text gives null.
 */
package com.atlassian.mobilekit.module.editor.content

import com.atlassian.mobilekit.module.editor.content.serialization.SubTypeSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SubTypeSerializer::class)
enum class SubType(val label: String) {
    TASKUPDATED("taskUpdated");

    companion object {
        fun from(label: String): SubType? {
            return values().find { it.name.equals(label, ignoreCase = true) }
        }
    }
}
