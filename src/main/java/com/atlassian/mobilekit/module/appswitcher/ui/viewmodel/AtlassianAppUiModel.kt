/*
 * Pairs a list row type with its app model, which is null for section header rows.
 */
package com.atlassian.mobilekit.module.appswitcher.ui.viewmodel

import com.atlassian.mobilekit.module.appswitcher.ui.repository.AtlassianAppModel

data class AtlassianAppUiModel(val itemType: ItemType, val appModel: AtlassianAppModel?)
