/*
 * Parcelable snapshot of a sign-up flow: the request, its current status, and the optional token,
 * sites-and-profile response, partial account id and joinable sites gathered along the way.
 * writeToParcel and the Parcel constructor must stay in step field by field. Nullable nested
 * objects written inline get a leading int flag, 1 for present and 0 for null, and the site list
 * also writes its size.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken

data class SignUpFlowData(
    val request: SignUpFlowRequest,
    val status: SignUpFlowStatus,
    val authToken: AuthToken? = null,
    val sitesAndProfileResponse: SitesAndProfileResponse? = null,
    val partialAccountId: String? = null,
    val joinableSites: ArrayList<JoinableSiteParcelable>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        SignUpFlowRequest.CREATOR.createFromParcel(parcel),
        parcel.readParcelable<Parcelable>(SignUpFlowData::class.java.classLoader) as SignUpFlowStatus,
        parcel.readParcelable<Parcelable>(SignUpFlowData::class.java.classLoader) as AuthToken?,
        if (parcel.readInt() != 0) SitesAndProfileResponse.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            ArrayList<JoinableSiteParcelable>(size).apply {
                repeat(size) {
                    add(JoinableSiteParcelable.CREATOR.createFromParcel(parcel))
                }
            }
        } else {
            null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The request has no presence flag, so the constructor reads it directly with
        // SignUpFlowRequest.CREATOR.
        request.writeToParcel(parcel, flags)
        parcel.writeParcelable(status as Parcelable, flags)
        parcel.writeParcelable(authToken as Parcelable?, flags)
        if (sitesAndProfileResponse == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sitesAndProfileResponse.writeToParcel(parcel, flags)
        }
        parcel.writeString(partialAccountId)
        if (joinableSites == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(joinableSites.size)
            joinableSites.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignUpFlowData> {
            override fun createFromParcel(parcel: Parcel): SignUpFlowData {
                return SignUpFlowData(parcel)
            }

            override fun newArray(size: Int): Array<SignUpFlowData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
