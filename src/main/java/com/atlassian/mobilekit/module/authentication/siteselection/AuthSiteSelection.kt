package com.atlassian.mobilekit.module.authentication.siteselection

import android.os.Parcel
import android.os.Parcelable

import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import kotlinx.parcelize.parcelableCreator

/**
 * Represents a set of selected workspaces information. It contains information related to a workspace and also the
 * account that the workspace is related to.
 *
 * @constructor Create a new instance of [AuthSiteSelection]
 * @property workspaces The set of workspaces selected (contains at least one item)
 * @property selectedAccountId The local id of the account the workspaces belong to
 */
data class AuthSiteSelection(
    val workspaces: List<AuthWorkspace>,
    val selectedAccountId: String
) : Parcelable {

    /**
     * Construct an instance of [AuthSiteSelection] for a single workspace and account pair.
     */
    @Deprecated(
        message = "Construct an instance by providing a list of workspaces",
        replaceWith = ReplaceWith("AuthSiteSelection(listOf(authSite), selectedAccountId)")
    )
    constructor(authSite: AuthWorkspace, selectedAccountId: String) : this(listOf(authSite), selectedAccountId)

    /**
     * It returns the first workspace in the list.
     */
    @Deprecated(
        "Use workspaces instead",
        ReplaceWith("workspaces.first()")
    )
    /**
     * first() throws NoSuchElementException when workspaces is empty.
     */
    val authSite: AuthWorkspace get() = workspaces.first()

    override fun describeContents() = 0

    /**
     * Parcel layout is the count, then each workspace, then the account id. createFromParcel must
     * read the fields in exactly this order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(workspaces.size)
        workspaces.forEach { workspace -> workspace.writeToParcel(out, flags) }
        out.writeString(selectedAccountId)
    }

    class Creator : Parcelable.Creator<AuthSiteSelection> {
        override fun newArray(size: Int): Array<AuthSiteSelection?> {
            return arrayOfNulls(size)
        }

        /**
         * For two workspaces it reads 2, then two AuthWorkspace records, then the id string. The
         * !! throws if that string is null.
         */
        override fun createFromParcel(parcel: Parcel): AuthSiteSelection = run {
            val size = parcel.readInt()
            val workspaces = mutableListOf<AuthWorkspace>().apply {
                // A count of 0 or less runs zero times and yields an empty list.
                repeat(size) {
                    add(parcelableCreator<AuthWorkspace>().createFromParcel(parcel))
                }
            }
            AuthSiteSelection(workspaces, parcel.readString()!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AuthSiteSelection> = Creator()
    }
}
