/*
 * Supplies the listener and fetcher factory given at construction for profile card actions, and
 * uses itself as a no-op listener when no listener was given. Parceling writes nothing, so a
 * recreated instance has neither listener nor factory.
 */
package com.atlassian.mobilekit.module.profiles

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory

internal class ReferenceStrategy(
    private val listener: OnProfileActionClickListener?,
    private val factory: ProfileFetcherFactory?
) : ProfileCardBuilder.ActionDispatchStrategy, OnProfileActionClickListener {

    override fun getListenerForDispatch(host: Fragment): OnProfileActionClickListener {
        return listener ?: this
    }

    /**
     * May return null, since factory is nullable.
     */
    override fun getProfileFetcherFactory(host: Fragment) = factory

    override fun describeContents(): Int = 0

    // Fallback when no listener was given: the event is ignored.
    override fun onProfileActionClicked(actionResId: Int, profile: Profile?) {}

    override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    companion object CREATOR : Parcelable.Creator<ReferenceStrategy> {
        /**
         * Reads nothing from the parcel, matching the empty writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = ReferenceStrategy(null, null)
        /**
         * Negative sizes are clamped to 0 before the array is created.
         */
        override fun newArray(size: Int) = arrayOfNulls<ReferenceStrategy>(size.coerceAtLeast(0))
    }
}
