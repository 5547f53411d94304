/*
 * Parcelable recipient kinds with string values; the lookup returns null when no value matches.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class RecipientType(val value: String) : Parcelable {
    User("user"), Escalation("escalation"), Schedule("schedule"), Group(
        "group"
    ),
    /**
     * Stakeholder's value is "userStakeholder", not its lowercased name.
     */
    Team("team"), Stakeholder("userStakeholder");

    companion object {
        fun getType(value: String): RecipientType? {
            return values().firstOrNull { it.value == value }
        }

    }

}
