/*
 * Parcelable split of forwardings by whether the user added them or other users added them to the
 * user, each with a display title.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ForwardingType(val title: String) : Parcelable {
    AddedByMe(title = "Added by me"),
    AddedByOtherUsersToMe(title = "Added by other users");
}
