/*
 * Chat channel details for an incident timeline, as a sealed set of variants that each fix their
 * chat type and can be written to a Parcel. The Slack variant writes its three strings, and its
 * creator reads them back in the same order. Neither variant writes which subclass it is, so
 * whoever reads the parcel must choose the matching CREATOR.
 */
package com.brinolix.opsgenie.domain.model

import android.os.Parcel
import android.os.Parcelable

sealed class IncidentTimelineChatChannelAttributes(val chatType: IncidentChatType) : Parcelable {

    data class SlackAttributes(
        val channelName: String,
        val channelId: String,
        val workspaceId: String
    ) : IncidentTimelineChatChannelAttributes(IncidentChatType.Slack) {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(channelName)
            parcel.writeString(channelId)
            parcel.writeString(workspaceId)
        }

        companion object CREATOR : Parcelable.Creator<SlackAttributes> {
            override fun createFromParcel(parcel: Parcel): SlackAttributes {
                return SlackAttributes(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SlackAttributes?> {
                return arrayOfNulls(size)
            }
        }

    }

    object Unknown : IncidentTimelineChatChannelAttributes(IncidentChatType.None) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // This placeholder int is read and discarded by CREATOR below, so the written and read
            // sizes stay equal.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Unknown> {
            override fun createFromParcel(source: Parcel): Unknown {
                // This consumes the placeholder int so that later reads stay aligned. It then
                // returns the singleton, so identity is kept.
                source.readInt()
                return Unknown
            }

            override fun newArray(size: Int): Array<Unknown?> = arrayOfNulls(size)
        }
    }
}
