/*
 * Turns the user list into adapter rows: one section per initial letter with each user's id, name
 * and username, then a loading row while isLoadingMore is set.
 */
package com.brinolix.opsgenie.ui.screens.main.directory

import com.brinolix.opsgenie.util.extentions.normalize
import java.util.Locale

fun DirectoryState.uiItems(): List<DirectoryAdapter.DirectoryListItem> {
    // Sections keyed by the upper-cased first letter of the normalized full name, "?" when unknown
    val userMap = users.groupBy { user ->
        user.fullName?.normalize()?.uppercase(Locale.getDefault())?.firstOrNull()?.toString() ?: "?"
    }
    // groupBy keeps first-appearance order, so users Bob, Ann, Ben give section B (Bob, Ben) then
    // A; sections are not sorted here.
    val postItems = userMap.toList().map { (key, list) ->
        DirectoryAdapter.DirectoryListItem.DirectorySection(
                key,
                list.map { item ->
                    DirectoryAdapter.DirectoryListItem.DirectorySection.DirectorySectionItem(
                            item.id,
                            item.fullName ?: "-",
                            item.username ?: "-"
                    )
                }
        )
    }.toMutableList<DirectoryAdapter.DirectoryListItem>()
    // Added last so the loader sits after every section.
    if (isLoadingMore) postItems.add(DirectoryAdapter.DirectoryListItem.Loading)
    return postItems
}
