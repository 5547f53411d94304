/*
 * Singleton action subject for value "evaluationTimeoutError", Parcelable through a one-int
 * payload; createFromParcel reads that int and returns this object, never a new one.
 */
package com.atlassian.mobilekit.devicecompliance.analytics

import android.os.Parcel
import android.os.Parcelable

object DevicePolicyEvaluationTimeoutErrorActionSubjectId : DeviceComplianceActionSubjectId(
    value = "evaluationTimeoutError"
) {

    @JvmField
    val CREATOR: Parcelable.Creator<DevicePolicyEvaluationTimeoutErrorActionSubjectId> =
        object : Parcelable.Creator<DevicePolicyEvaluationTimeoutErrorActionSubjectId> {

            override fun createFromParcel(parcel: Parcel): DevicePolicyEvaluationTimeoutErrorActionSubjectId {
                // Reading the int keeps the parcel aligned with writeToParcel; its value is
                // ignored, so whatever number was written restores the same object.
                parcel.readInt()
                return DevicePolicyEvaluationTimeoutErrorActionSubjectId
            }

            override fun newArray(size: Int): Array<DevicePolicyEvaluationTimeoutErrorActionSubjectId?> {
                return arrayOfNulls(size)
            }
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
