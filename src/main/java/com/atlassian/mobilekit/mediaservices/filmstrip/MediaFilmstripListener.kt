/*
 * Filmstrip event callbacks that each default to doing nothing, so implementers override only what
 * they need.
 */
package com.atlassian.mobilekit.mediaservices.filmstrip

import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator

interface MediaFilmstripListener {
    fun onItemRemoved(fileLocator: FileLocator) = Unit
    fun onItemsAttached() = Unit
    fun onItemUploaded(fileLocator: FileLocator) = Unit
    fun onFilmstripEmpty() = Unit
}
