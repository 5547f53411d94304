package com.atlassian.mobilekit.module.mediaservices.embed.listener

import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator

/**
 * Told to open the given files, starting with the one at selectedItemIndex.
 */
interface FilmstripItemListener {
    fun openFiles(fileLocators: List<FileLocator>, selectedItemIndex: Int)
}
