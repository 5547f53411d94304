/*
 * Parcelable singleton action subject with value "evaluationError", written as one int marker and
 * restored as the same instance.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

object DevicePolicyEvaluationErrorActionSubjectId : DeviceComplianceActionSubjectId(
    value = "evaluationError"
) {

    @JvmField
    val CREATOR: Parcelable.Creator<DevicePolicyEvaluationErrorActionSubjectId> =
        object : Parcelable.Creator<DevicePolicyEvaluationErrorActionSubjectId> {

            override fun createFromParcel(parcel: Parcel): DevicePolicyEvaluationErrorActionSubjectId {
                parcel.readInt()
                return DevicePolicyEvaluationErrorActionSubjectId
            }

            override fun newArray(size: Int): Array<DevicePolicyEvaluationErrorActionSubjectId?> {
                return arrayOfNulls(size)
            }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The int carries no data beyond keeping reader and writer symmetric; changing how many
        // values are written here requires the same change in createFromParcel.
        dest.writeInt(1)
    }
}
