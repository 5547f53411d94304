/*
 * Carries a policy id, a MAMPolicy and its association strings across Parcels, with writeToParcel
 * and Creator.createFromParcel handling the same three fields in the same order.
 */
package com.atlassian.mobilekit.devicepolicydata.response

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class MAMPolicyInfo(
    val policyId: String,
    val policy: MAMPolicy,
    val policyAssociation: MutableList<String>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(policyId)
        // Written inline without a class name, so createFromParcel must read it at this same
        // position with MAMPolicy's creator.
        policy.writeToParcel(parcel, flags)
        parcel.writeStringList(policyAssociation)
    }

    class Creator : Parcelable.Creator<MAMPolicyInfo> {
        override fun createFromParcel(parcel: Parcel): MAMPolicyInfo {
            // A null id or list read back from the parcel fails through !!.
            return MAMPolicyInfo(
                policyId = parcel.readString()!!,
                policy = parcelableCreator<MAMPolicy>().createFromParcel(parcel),
                policyAssociation = parcel.createStringArrayList()!!,
            )
        }

        override fun newArray(size: Int): Array<MAMPolicyInfo?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MAMPolicyInfo> = Creator()
    }
}
