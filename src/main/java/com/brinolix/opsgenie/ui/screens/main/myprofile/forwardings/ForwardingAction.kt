/*
 * Parcelable set of actions on a forwarding, each with a display title.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ForwardingAction(val title: String) : Parcelable {
    Delete(title = "Delete");
}
