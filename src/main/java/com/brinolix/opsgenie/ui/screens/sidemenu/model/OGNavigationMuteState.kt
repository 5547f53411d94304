/*
 * Represents the mute state shown in the side menu: loading, muted with an until string, or
 * unmuted.
 */
package com.brinolix.opsgenie.ui.screens.sidemenu.model

sealed class OGNavigationMuteState {
    object Loading : OGNavigationMuteState()
    data class Muted(
        val until: String
    ) : OGNavigationMuteState()

    object Unmuted : OGNavigationMuteState()
}
