package com.atlassian.mobilekit.module.authentication.signup

import android.os.Parcelable

/**
 * Why a signup ended; parcelled with the result.
 */
interface SignupTerminateReason : Parcelable
