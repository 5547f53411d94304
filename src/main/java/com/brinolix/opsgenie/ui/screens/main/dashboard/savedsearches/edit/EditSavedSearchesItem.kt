/*
 * Defines the row types of the saved-search edit list, each with a string key. Fixed rows use
 * constant keys, headers use their title, and saved-search rows use the search id. Equality for
 * AddedSavedSearch ignores dragPosition.
 */
package com.brinolix.opsgenie.ui.screens.main.dashboard.savedsearches.edit

import java.util.Objects

sealed class EditSavedSearchesItem {
    /**
     * The key that identifies a row across list updates.
     */
    abstract val key: String

    /**
     * listItems always adds this as the first row, even before data loads.
     */
    object ScrollFixer : EditSavedSearchesItem() {
        override val key: String = "mock_header_item"
    }

    data class Header(
        val title: String,
    ) : EditSavedSearchesItem() {
        /**
         * Keys stay distinct only while header titles differ; listItems uses three different
         * titles.
         */
        override val key: String = title
    }

    sealed class SavedSearchItem : EditSavedSearchesItem() {
        abstract val id: String
        abstract val name: String

        /**
         * Pinned, added and other rows all take their key from the search id.
         */
        override val key: String
            get() = id

        data class AddedSavedSearch(
            override val id: String,
            override val name: String,
            val dragPosition: Int,
        ) : SavedSearchItem() {
            // Drag position is left out of equality so reordering keeps items equal
            override fun equals(other: Any?): Boolean =
                other is AddedSavedSearch && id == other.id && name == other.name

            /**
             * This hashes the same two fields that equals compares, so equal items always share a
             * hash.
             */
            override fun hashCode(): Int = Objects.hash(id, name)
        }

        data class PinnedSavedSearch(
            override val id: String,
            override val name: String,
        ) : SavedSearchItem()

        data class OtherSavedSearch(
            override val id: String,
            override val name: String,
        ) : SavedSearchItem()
    }

    /**
     * listItems adds this only when a pinned search exists.
     */
    object PinnedSavedSearchInfo : EditSavedSearchesItem() {
        override val key: String = "pinned_saved_search_info"
    }

    object EmptySelectedSavedSearch : EditSavedSearchesItem() {
        override val key: String = "empty_selected_saved_search"
    }
}
