/*
 * Screen state for the setup flow, saved to and restored from a Parcel by hand.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup

import android.os.Parcel
import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.stategenie.State

data class IccSetupState(
  val entityId: String? = null,
  val sessionId: String? = null,
  val conferenceDetails: LoadableStatus? = null,
  val selectedConferenceCallSetup: ConferenceCallSetup? = null,
  val createConference: LoadableStatus? = null,
  val roomName: String = "",
  val meetingUrl: String? = null,
  val conferenceCallSetupList: List<ConferenceCallSetup> = emptyList()
) : State, Parcelable {
	/**
	 * The write order here must match createFromParcel field for field. Each nullable non-String
	 * field is preceded by an int flag: 0 for null, 1 for present.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(this.entityId)
		parcel.writeString(this.sessionId)
		if (this.conferenceDetails == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			// LoadableStatus is stored by constant name and restored with valueOf, so renaming a
			// constant breaks restoring older parcels.
			parcel.writeString(this.conferenceDetails.name)
		}
		if(this.selectedConferenceCallSetup == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			this.selectedConferenceCallSetup.writeToParcel(parcel, flags)
		}
		if(this.createConference == null) parcel.writeInt(0) else {
			parcel.writeInt(1)
			parcel.writeString(this.createConference.name)
		}
		parcel.writeString(this.roomName)
		parcel.writeString(this.meetingUrl)
		// Lists are written as a count followed by each item, so two setups write 2 and then both
		// setups in order.
		parcel.writeInt(this.conferenceCallSetupList.size)
		conferenceCallSetupList.forEach { it.writeToParcel(parcel, flags) }
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<IccSetupState> {
		override fun createFromParcel(parcel: Parcel): IccSetupState {
			return IccSetupState(
				entityId = parcel.readString(),
				sessionId = parcel.readString(),
				conferenceDetails = if (parcel.readInt() == 0) null else LoadableStatus.valueOf(parcel.readString()!!),
				selectedConferenceCallSetup = if(parcel.readInt() == 0) null else ConferenceCallSetup.CREATOR.createFromParcel(
					parcel
				),
				createConference = if(parcel.readInt() == 0) null else LoadableStatus.valueOf(parcel.readString()!!),
				roomName = parcel.readString()!!,
				meetingUrl = parcel.readString(),
				conferenceCallSetupList = List(parcel.readInt()) {
					ConferenceCallSetup.CREATOR.createFromParcel(parcel)
				}
			)
		}

		override fun newArray(size: Int): Array<IccSetupState?> {
			return arrayOfNulls(size)
		}
	}
}
