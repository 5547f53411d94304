/*
 * Sealed, parcelable parent type for the sign-up flow's step statuses.
 */
package com.atlassian.mobilekit.module.authentication.repository.signup

import android.os.Parcelable

sealed class SignUpFlowStatus : Parcelable
