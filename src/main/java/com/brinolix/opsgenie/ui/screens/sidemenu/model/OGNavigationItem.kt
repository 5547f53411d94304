/*
 * Models the side-menu entries as a closed set: two fixed items with a hardcoded icon and label,
 * plus remote items whose icon and label both come from their MobileMenuListItemType.
 */
package com.brinolix.opsgenie.ui.screens.sidemenu.model

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.MobileMenuListItemType

sealed class OGNavigationItem(val icon: Int, val displayName: String) {
    object SwitchAccountMenuItem : OGNavigationItem(
        icon = R.drawable.ak_people,
        displayName = "Switch account"
    )

    object MoreAtlassianAppsMenuItem : OGNavigationItem(
        icon = R.drawable.ak_app_switcher,
        displayName = "More Atlassian apps"
    )

    data class RemoteMenuItem(val type: MobileMenuListItemType) : OGNavigationItem(
        icon = type.icon,
        displayName = type.displayName
    )
}
