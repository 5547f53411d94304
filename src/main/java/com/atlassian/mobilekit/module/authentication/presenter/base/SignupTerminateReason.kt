package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Parcelable

/**
 * Why a signup state machine ended; parcelled with its state.
 */
interface SignupTerminateReason : Parcelable {
    override fun describeContents(): Int = 0
}
