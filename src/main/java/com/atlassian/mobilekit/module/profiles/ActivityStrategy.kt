/*
 * Dispatch strategy that gets the profile card's action listener and fetcher factory from the host
 * fragment's activity. It is also its own fallback listener, so clicks are ignored when the
 * activity does not implement OnProfileActionClickListener. It holds no state, so parceling writes
 * nothing and unparceling builds a new instance.
 */
package com.atlassian.mobilekit.module.profiles

import android.os.Parcel
import android.os.Parcelable

import androidx.fragment.app.Fragment

import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory

class ActivityStrategy : ProfileCardBuilder.ActionDispatchStrategy, OnProfileActionClickListener {
    override fun onProfileActionClicked(actionResId: Int, profile: Profile?) {
        /* no-op */
    }

    override fun getListenerForDispatch(host: Fragment): OnProfileActionClickListener {
        // If the fragment is detached, activity is null and the is check fails, so this no-op
        // listener is returned.
        return if (host.activity is OnProfileActionClickListener) host.activity as OnProfileActionClickListener else this
    }

    override fun getProfileFetcherFactory(host: Fragment): ProfileFetcherFactory? {
        // Unlike the listener, there is no fallback factory, so null is returned here.
        return if (host.activity is ProfileFetcherFactory) host.activity as ProfileFetcherFactory else null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nothing is written, so createFromParcel has nothing to read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) { /* no-op */
    }

    companion object CREATOR : Parcelable.Creator<ActivityStrategy> {
        override fun createFromParcel(parcel: Parcel): ActivityStrategy {
            return ActivityStrategy()
        }

        override fun newArray(size: Int): Array<ActivityStrategy?> {
            return arrayOfNulls(size)
        }
    }
}
