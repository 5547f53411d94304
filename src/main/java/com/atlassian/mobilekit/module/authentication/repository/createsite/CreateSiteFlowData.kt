/*
 * Bundles the state the site-creation flow keeps, and parcels it by hand: the request, the current
 * status, the site name, optional consent settings, the site-creation configuration and the
 * marketing opt-in choice. writeToParcel and Creator.createFromParcel must handle the fields in
 * the same order, because the parcel stores no field names.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.consent.ConsentConfiguration
import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteConfiguration
import kotlinx.parcelize.parcelableCreator

data class CreateSiteFlowData constructor(
    val request: CreateSiteRequest,

    val status: CreateSiteFlowStatus,
    val siteName: String = "",
    val consentConfiguration: ConsentConfiguration? = null,
    val createSiteConfiguration: CreateSiteConfiguration,
    // Defaults to the choice stored in the consent configuration, if any
    val usersChoiceOnMarketingCommunicationOptIn: Boolean = consentConfiguration?.usersChoiceOnMarketingCommunicationOptIn ?: false
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        request.writeToParcel(out, flags)
        // writeParcelable records the concrete class, so readParcelable can rebuild a CompleteFlow
        // or CreateSite from the sealed base type.
        out.writeParcelable(this.status, flags)
        out.writeString(siteName)
        // A 0/1 marker comes before the optional consent configuration so the reader knows whether
        // its fields follow. For example, null writes only 0.
        out.writeInt(if (consentConfiguration == null) 0 else { 1 })
        consentConfiguration?.let {
            it.writeToParcel(out, flags)
        }
        createSiteConfiguration.writeToParcel(out, flags)
        out.writeInt(if (usersChoiceOnMarketingCommunicationOptIn) { 1 } else { 0 })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateSiteFlowData> = CreateSiteFlowData.Creator()
    }

    class Creator : Parcelable.Creator<CreateSiteFlowData> {
        override fun createFromParcel(parcel: Parcel): CreateSiteFlowData {
            return CreateSiteFlowData(
                request = CreateSiteRequest.CREATOR.createFromParcel(parcel),
                status = parcel.readParcelable<CreateSiteFlowStatus>(CreateSiteFlowData::class.java.classLoader) as CreateSiteFlowStatus,
                siteName = parcel.readString() as String,
                consentConfiguration = if (parcel.readInt() == 0) null else parcelableCreator<ConsentConfiguration>().createFromParcel(parcel),
                createSiteConfiguration = CreateSiteConfiguration.CREATOR.createFromParcel(parcel),
                usersChoiceOnMarketingCommunicationOptIn = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CreateSiteFlowData?> {
            return arrayOfNulls(size)
        }
    }
}
