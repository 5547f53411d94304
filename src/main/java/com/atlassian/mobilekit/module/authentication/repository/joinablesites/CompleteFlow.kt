/*
 * Final joinable-sites flow status carrying the account id, the site list, and an optional error,
 * result code and success flag. writeToParcel flattens these into a Parcel, and
 * Creator.createFromParcel reads them back in the same order. It uses a count before the list and
 * a 0 or 1 presence int before each nullable value.
 */
package com.atlassian.mobilekit.module.authentication.repository.joinablesites

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable

data class CompleteFlow(
    val accountLocalId: String,
    val joinableSitesList: List<JoinableSiteParcelable>,
    val joinableSitesErrorType: JoinableSitesErrorType? = null,
    val resultCode: Int? = null,
    val success: Boolean = false
) : JoinableSitesFlowStatus() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountLocalId)
        // The count precedes the sites so the reader knows how many JoinableSiteParcelable records
        // to rebuild; an empty list writes just 0.
        out.writeInt(joinableSitesList.size)
        joinableSitesList.forEach {
            it.writeToParcel(out, flags)
        }
        val errorType = joinableSitesErrorType
        // Presence flag 0 means null and 1 means the enum name follows. For example, no error,
        // result code 5 and success true write 0, 1, 5, 1 after the sites.
        if (errorType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(errorType.name)
        }

        val code = resultCode
        if (code == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(code)
        }

        out.writeInt(if (success) 1 else 0)
    }

    class Creator : Parcelable.Creator<CompleteFlow> {

        override fun createFromParcel(parcel: Parcel): CompleteFlow {
            val accountLocalId = parcel.readString()!!
            val listSize = parcel.readInt()
            val list = ArrayList<JoinableSiteParcelable>(listSize)
            repeat(listSize) {
                list.add(JoinableSiteParcelable.CREATOR.createFromParcel(parcel))
            }
            val errorType: JoinableSitesErrorType? = if (parcel.readInt() == 0) {
                null
            } else {
                val value = parcel.readString()!!
                JoinableSitesErrorType.valueOf(value)
            }
            val code: Int? = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            // Any nonzero int reads as true, which matches the 1 or 0 written for success.
            val success = parcel.readInt() != 0
            return CompleteFlow(accountLocalId, list, errorType, code, success)
        }

        override fun newArray(size: Int): Array<CompleteFlow?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompleteFlow> = Creator()
    }
}
