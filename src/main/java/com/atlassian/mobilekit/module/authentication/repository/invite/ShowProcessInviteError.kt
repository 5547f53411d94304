/*
 * Invite-flow status describing an error to show. It writes its five fields to a Parcel in a fixed
 * order, and Creator.createFromParcel reads them back in that same order, so changing one side
 * without the other shifts every later read.
 */
package com.atlassian.mobilekit.module.authentication.repository.invite

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.error.ValidationError

data class ShowProcessInviteError(
    val productName: String,
    val error: ValidationError,
    val ackStatus: InviteFlowAckStatus,
    val signedInAccountLocalId: String? = null,
    val retryStatus: InviteFlowStatus? = null
) : InviteFlowStatus() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productName)
        // The error writes its own fields inline with no class tag, so the Creator rebuilds it by
        // calling ValidationError.CREATOR directly at the same position.
        error.writeToParcel(out, flags)
        out.writeString(ackStatus.name)
        out.writeString(signedInAccountLocalId)
        // writeParcelable tags the value with its class name, so null or any InviteFlowStatus
        // subtype can be restored.
        out.writeParcelable(retryStatus, flags)
    }

    class Creator : Parcelable.Creator<ShowProcessInviteError> {
        override fun createFromParcel(parcel: Parcel): ShowProcessInviteError {
            // valueOf throws if the stored name matches no InviteFlowAckStatus constant, and the
            // !! calls throw if a null string is read where productName or the ack status name is
            // expected.
            return ShowProcessInviteError(
                parcel.readString()!!,
                ValidationError.CREATOR.createFromParcel(parcel),
                InviteFlowAckStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readParcelable(ShowProcessInviteError::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<ShowProcessInviteError?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShowProcessInviteError> = Creator()
    }
}
