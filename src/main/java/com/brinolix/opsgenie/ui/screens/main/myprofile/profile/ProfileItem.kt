/*
 * A Parcelable title and value pair, bound as one row of the profile list.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileItem(val title: String, val info: String) : Parcelable {}
