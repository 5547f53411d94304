package com.brinolix.opsgenie.ui.screens.sidemenu

import com.brinolix.opsgenie.domain.model.MobileMenuListItemType

/**
 * Interface to broadcast significant interactions with the side navigation menu.
 */
interface OGNavigationClickListener {

    /**
     * Broadcast event when a main menu item is clicked.
     *
     * @param itemType the type of the menu item clicked
     */
    fun menuItemClicked(itemType: MobileMenuListItemType)

    /**
     * Broadcast event when the mute button is clicked.
     */
    fun muteClicked()

    /**
     * Broadcast event when the settings button is clicked.
     */
    fun settingsClicked()

    /**
     * Broadcast event when the profile button is clicked.
     */
    fun profileClicked()

    /**
     * Broadcast event when the schedules button is clicked.
     */
    fun schedulesClicked()

    /**
     * Broadcast event when the switch account button is clicked.
     */
    fun switchAccountClicked()

    /**
     * Broadcast event when the more atlassian apps button is clicked.
     */
    fun moreAtlassianAppsClicked()
}
