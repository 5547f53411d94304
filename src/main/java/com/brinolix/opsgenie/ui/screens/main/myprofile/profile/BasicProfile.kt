/*
 * A Parcelable pair of a user id and a full name, so it can be put in a Bundle.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BasicProfile(val userId: String, val fullName: String) : Parcelable
