/*
 * Holds the file locators to show and whether removing existing items is allowed.
 */
package com.atlassian.mobilekit.mediaservices.filmstrip

import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator

data class MediaFilmstripConfig(
    val fileLocators: List<FileLocator>,
    val existingItemRemovalEnabled: Boolean = false
)
