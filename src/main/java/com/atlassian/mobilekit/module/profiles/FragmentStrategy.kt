/*
 * Dispatch strategy that gets the profile card's action listener and fetcher factory from the
 * host's target fragment. If the target does not implement OnProfileActionClickListener, it falls
 * back to itself, a listener that does nothing. It holds no state, so parceling writes nothing and
 * unparceling builds a new instance.
 */
package com.atlassian.mobilekit.module.profiles

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory

class FragmentStrategy : ProfileCardBuilder.ActionDispatchStrategy, OnProfileActionClickListener {
    override fun onProfileActionClicked(actionResId: Int, profile: Profile?) {
        /* no-op */
    }

    override fun getListenerForDispatch(host: Fragment): OnProfileActionClickListener {
        // If the target is null or not a listener, the is check fails and clicks go to this no-op
        // listener.
        return if (host.targetFragment is OnProfileActionClickListener) host.targetFragment as OnProfileActionClickListener else this
    }

    override fun getProfileFetcherFactory(host: Fragment): ProfileFetcherFactory? {
        // If no target implements the factory, this returns null instead of a fallback.
        return if (host.targetFragment is ProfileFetcherFactory) host.targetFragment as ProfileFetcherFactory else null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing is written, so createFromParcel has nothing to read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { /* no-op */
    }

    companion object CREATOR : Parcelable.Creator<FragmentStrategy> {
        override fun createFromParcel(parcel: Parcel): FragmentStrategy {
            return FragmentStrategy()
        }

        override fun newArray(size: Int): Array<FragmentStrategy?> {
            return arrayOfNulls(size)
        }
    }
}
