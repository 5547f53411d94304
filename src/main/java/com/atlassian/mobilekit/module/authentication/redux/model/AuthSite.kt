/*
 * Immutable, parcelable model of a site: its URL, cloud id, optional icon and name, creation
 * status, progress URI and notification id. The public constructor checks that a site still being
 * created, or whose creation failed, has a progress URI, and it drops that URI once the site is
 * available. The parcel constructor reads fields in exactly the order writeToParcel writes them,
 * so the two must always change together. When no name is set, displayName builds a label from the
 * URL host, and equals and hashCode both use all seven fields.
 */
package com.atlassian.mobilekit.module.authentication.redux.model

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.account.ui.view.model.ViewModel
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

@Deprecated("- Replaced by AuthProductV2 & AuthWorkspace")
class AuthSite : Parcelable, ViewModel {
    val url: String
    val iconUrl: String?
    val siteName: String?
    val cloudId: String
    val status: SiteStatus?
    val progressUri: String?
    val notificationId: Int

    companion object {
        /**
         * Default notificationId, used when the caller passes none.
         */
        const val NONE = 0

        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AuthSite> = object : Parcelable.Creator<AuthSite> {
            override fun createFromParcel(source: Parcel): AuthSite {
                return AuthSite(source)
            }

            override fun newArray(size: Int): Array<AuthSite?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * JvmOverloads generates Java overloads that drop the trailing defaulted parameters, so url,
     * cloudId, iconUrl and siteName are always required.
     */
    @JvmOverloads
    constructor(url: String,
                cloudId: String,
                iconUrl: String?,
                siteName: String?,
                status: SiteStatus = SiteStatus.AVAILABLE,
                progressUri: String? = null,
                notificationId: Int = NONE) {
        // Sites still being created (or failed to be) need a progress uri; available sites drop it
        if ((status == SiteStatus.PENDING_CREATION
                    || status == SiteStatus.ERROR_DURING_CREATION)
            && progressUri == null) throw IllegalStateException("Progress Uri not available")
        this.url = url
        this.iconUrl = iconUrl
        this.siteName = siteName
        this.cloudId = cloudId
        this.status = status
        // Example: AVAILABLE with progress URI "p" stores null, while JOINING_SITE passes the
        // check even with a null URI and keeps whatever was given.
        this.progressUri = if (status == SiteStatus.AVAILABLE) null else progressUri
        this.notificationId = notificationId
    }

    // Restores the fields as written, without the creation checks
    private constructor(parcel: Parcel) {
        // The non-null assertion holds because writeToParcel always writes the non-null url in
        // this slot.
        url = parcel.readString()!!
        iconUrl = parcel.readString()
        siteName = parcel.readString()
        cloudId = parcel.readString()!!
        // Status travels as a Serializable enum, and it is cast back here in the same position it
        // was written.
        status = parcel.readSerializable() as SiteStatus?
        progressUri = parcel.readString()
        notificationId = parcel.readInt()
    }

    val displayName: String
        get() = if (siteName.isNullOrEmpty()) {
            Uri.parse(url).authority!!.split("\\.".toRegex()).first().run {
                substring(0, 1).uppercase(Locale.getDefault()) + substring(1)
            }
        } else siteName

    /**
     * Only hosts are compared, so scheme, port and path are ignored. Parsing the stored url throws
     * MalformedURLException if it is not a valid URL.
     */
    @Throws(MalformedURLException::class)
    fun isSiteUrlHostSameAs(siteToBeMatched: URL) = URL(url).host == siteToBeMatched.host

    /**
     * Write order must mirror the parcel constructor field by field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(iconUrl)
        dest.writeString(siteName)
        dest.writeString(cloudId)
        dest.writeSerializable(status)
        dest.writeString(progressUri)
        dest.writeInt(notificationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    enum class SiteStatus {
        AVAILABLE,
        PENDING_CREATION,
        ERROR_DURING_CREATION,
        JOINING_SITE,
        ERROR_JOINING_SITE
    }

    override fun toString(): String {
        return "AuthSite(url='$url', " +
            "iconUrl=$iconUrl, " +
            "siteName=$siteName, " +
            "cloudId=$cloudId, " +
            "status=$status, " +
            "progressUri=$progressUri, " +
            "notificationId=$notificationId)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as AuthSite

        if (url != other.url) return false
        if (iconUrl != other.iconUrl) return false
        if (siteName != other.siteName) return false
        if (cloudId != other.cloudId) return false
        if (status != other.status) return false
        if (progressUri != other.progressUri) return false

        return notificationId == other.notificationId
    }

    /**
     * Uses the same fields as equals, with each null field contributing 0, so equal sites hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + (iconUrl?.hashCode() ?: 0)
        result = 31 * result + (siteName?.hashCode() ?: 0)
        result = 31 * result + cloudId.hashCode()
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (progressUri?.hashCode() ?: 0)
        result = 31 * result + notificationId
        return result
    }

}
