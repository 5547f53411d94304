package com.atlassian.mobilekit.module.authentication.signup

import android.os.Parcel
import android.os.Parcelable

enum class CommonSignupTerminateReason : SignupTerminateReason {

    // This reason will be delivered when the user account already existed and the signup was
    // canceled before the start of the signup process
    TERMINATE_REASON_ACCOUNT_EXISTS,

    // User canceled the signup process
    TERMINATE_REASON_SIGNUP_CANCELED,

    // The user will be transitioned to the create site flow
    TERMINATE_REASON_TRANSITION_TO_CREATE_SITE_FLOW,

    // In the create site flow, user canceled site creation and already has joinable sites
    TERMINATE_REASON_CREATE_SITE_FLOW_CANCELED_HAS_JOINABLE_SITES,

    // The signup was canceled after a partial account had been created
    TERMINATE_REASON_SIGNUP_CANCELED_POST_PARTIAL_ACCOUNT_CREATION,

    // Signup failed, persisting the partially created account failed
    TERMINATE_REASON_SIGNUP_FAILED_WITH_PARTIAL_ACCOUNT_PERSISTENCE_FAILED,

    // Signup failed, account persistence failed
    TERMINATE_REASON_SIGNUP_FAILED_WITH_ACCOUNT_PERSISTENCE_FAILED,

    // Signup failed because of a bad sites and profile response
    TERMINATE_REASON_SIGNUP_FAILED_WITH_BAD_SITES_AND_PROFILE_RESPONSE,

    // Signup failed while retrieving joinable sites
    TERMINATE_REASON_SIGNUP_FAILED_RETRIEVING_JOINABLE_SITES,

    // Returned when site creation failed
    TERMINATE_REASON_SIGNUP_FAILED_WITH_SITE_CREATION_FAILED;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The constant's name is written, not its ordinal, so reordering the constants keeps parcels
     * readable. Renaming one breaks reading any parcel written with the old name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<CommonSignupTerminateReason> {
        override fun newArray(size: Int): Array<CommonSignupTerminateReason?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): CommonSignupTerminateReason {
            // valueOf throws IllegalArgumentException for a name not declared here. The !! throws
            // if the parcel holds a null string.
            return CommonSignupTerminateReason.valueOf(parcel.readString()!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonSignupTerminateReason> = Creator()
    }
}
