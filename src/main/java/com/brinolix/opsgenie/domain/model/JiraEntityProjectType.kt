/*
 * Maps Jira project type strings to enum constants that can pass through an Android Parcel.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

enum class JiraEntityProjectType(val value: String) : Parcelable {
    None(""),
    JSWIssue("software"),
    JSDTicket("service_desk");

    override fun describeContents() = 0

    /**
     * Writes the constant's name, not its value, and createFromParcel reads it back with valueOf.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(name)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JiraEntityProjectType> {
            override fun createFromParcel(parcel: Parcel): JiraEntityProjectType? {
                return JiraEntityProjectType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<JiraEntityProjectType?> = arrayOfNulls(size)
        }

        // Linear scan over the constants, so "software" gives JSWIssue and any unmatched string
        // falls back to None.
        fun getType(value: String): JiraEntityProjectType {
            JiraEntityProjectType.values().forEach {
                if (it.value == value) return it
            }
            return None
        }
    }
}
