package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcelable

/**
 * The step a signup error belongs to, acknowledged by the user before the flow goes on.
 */
interface SignUpErrorAckStatus : Parcelable
