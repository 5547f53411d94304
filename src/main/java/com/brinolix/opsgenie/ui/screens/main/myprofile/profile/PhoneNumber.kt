package com.brinolix.opsgenie.ui.screens.main.myprofile.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Carries one contact value through a single-selection list, so the picked item hands it back.
 */
@Parcelize
data class PhoneNumber(val value: String) : Parcelable
