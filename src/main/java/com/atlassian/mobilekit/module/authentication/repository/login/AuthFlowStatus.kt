/*
 * Sealed, parcelable base for login flow states. Its subclasses must be in this package and
 * module.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import android.os.Parcelable

sealed class AuthFlowStatus : Parcelable
