/*
 * Holds one signed-in account's identity, its workspaces and display settings (email visibility,
 * badge drawable, badge description and profile picture URL), and moves it through a Parcel by
 * hand. writeToParcel writes the fields in a fixed order, with the workspace list preceded by its
 * count. CREATOR.createFromParcel reads them back in exactly that order, so the two methods must
 * always change together. The companion also supplies a placeholder instance with "-1"
 * identifiers.
 */
package com.atlassian.mobilekit.module.authentication

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import kotlinx.parcelize.parcelableCreator

data class AuthSiteViewModel(
    val accountRemoteId: String,
    val authSite: List<AuthWorkspace>,
    val accountEmail: String,
    val accountLocalId: String,
    /**
     * Signals whether the email should be displayed or not.
     */
    var showEmail: Boolean,
    @DrawableRes
    var badgeData: Int,
    var badgeContentDescription: String? = null,
    var profilePictureUrl: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountRemoteId)
        // The count lets the reader know how many AuthWorkspace records follow; with two sites it
        // writes 2, then each workspace's own fields in turn.
        parcel.writeInt(authSite.size)
        authSite.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(accountEmail)
        parcel.writeString(accountLocalId)
        // The Boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // non-zero value as true.
        parcel.writeInt(if (showEmail) 1 else 0)
        parcel.writeInt(badgeData)
        parcel.writeString(badgeContentDescription)
        parcel.writeString(profilePictureUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthSiteViewModel> = object : Parcelable.Creator<AuthSiteViewModel> {
            override fun createFromParcel(parcel: Parcel): AuthSiteViewModel {
                // The non-null strings are asserted with !!, so a parcel holding null in one of
                // those slots throws here.
                return AuthSiteViewModel(
                    accountRemoteId = parcel.readString()!!,
                    authSite = with(ArrayList<AuthWorkspace>()) {
                        // `0 until parcel.readInt()` reads the count once, before the loop starts.
                        // Each pass then consumes exactly one workspace from the parcel.
                        for (i in 0 until parcel.readInt()) {
                            add(parcelableCreator<AuthWorkspace>().createFromParcel(parcel))
                        }
                        this
                    },
                    accountEmail = parcel.readString()!!,
                    accountLocalId = parcel.readString()!!,
                    showEmail = parcel.readInt() != 0,
                    badgeData = parcel.readInt(),
                    badgeContentDescription = parcel.readString(),
                    profilePictureUrl = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AuthSiteViewModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * The getter builds a new instance on every access, with "-1" for the remote id, email and
         * local id, no sites and badge 0.
         */
        val emptyAuthSiteViewModel: AuthSiteViewModel
            get() = AuthSiteViewModel("-1", emptyList(), "-1", "-1", false, 0)
    }
}
