package com.atlassian.mobilekit.module.profiles

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory

/**
 * It is a special case when you don't want to save reference to listener or factory,
 * but want to explicitly pass it on your own. That can differ from your fragment's lifecycle.
 * It can exist without any lifecycle tied reference and without Fragment's lifecycle events.
 */
@Suppress("TooManyFunctions")
class ReferenceDetachableStrategy<T>(private var reference: T?)
    : ProfileCardBuilder.ActionDispatchStrategy,
    ProfileCardBuilder.Attachable<T>,
    OnProfileActionClickListener where T : OnProfileActionClickListener, T : ProfileFetcherFactory {

    /**
     * While detached, this object receives the event, so callers never get a null listener.
     */
    override fun getListenerForDispatch(host: Fragment): OnProfileActionClickListener {
        return reference ?: this
    }

    override fun getProfileFetcherFactory(host: Fragment): ProfileFetcherFactory? {
        // Null while detached.
        return reference
    }

    override fun attach(reference: T) {
        // Attach is only valid while detached; a second attach without a detach throws
        // IllegalStateException.
        check(this.reference == null) {
            "Already attached ${this.reference} you should either detach from previous reference first or don't call attach with new reference. New reference $reference"
        }
        this.reference = reference
    }

    override fun detach() {
        // A detach without a matching attach throws.
        if (reference == null) {
            throw IllegalStateException("You already detached. Check if you called this method more times than you need")
        }
        reference = null
    }

    /**
     * Used as the dispatch target while no reference is attached; the event is only logged.
     */
    override fun onProfileActionClicked(actionResId: Int, profile: Profile?) {
        Sawyer.safe.w(ProfileCard.TAG, "It seems that you missed the event. Check that you manage the reference appropriately.")
    }

    override fun describeContents(): Int = 0
    /**
     * Nothing is written, so after a parcel round trip the reference is gone and must be attached
     * again.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object CREATOR : Parcelable.Creator<ReferenceDetachableStrategy<*>> {
        /**
         * The recreated instance starts detached.
         */
        override fun createFromParcel(parcel: Parcel) = ReferenceDetachableStrategy<Nothing>(reference = null)
        /**
         * A negative size yields an empty array instead of throwing.
         */
        override fun newArray(size: Int) = arrayOfNulls<ReferenceDetachableStrategy<*>>(size.coerceAtLeast(0))
    }

}
