/*
 * Describes the rows of the remove-responders list. Each subtype supplies the id that DiffCallback
 * uses to decide whether an old row and a new row are the same row. Data-class equality then
 * decides whether a matched row redraws.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder

internal sealed class RemoveRespondersOfIncidentItem {

    abstract val id: String

    object Info : RemoveRespondersOfIncidentItem() {

        /**
         * Fixed, so the single info row always matches itself.
         */
        override val id: String = "info"

    }

    data class Header(val title: String) : RemoveRespondersOfIncidentItem() {

        /**
         * Two headers with the same title are treated as the same row.
         */
        override val id: String = title

    }

    data class User(
        val responderId: String,
        val fullName: String,
        val username: String?,
        val isSelected: Boolean,
        val hasHeader: Boolean
    ) : RemoveRespondersOfIncidentItem() {

        /**
         * Computed from responderId, so it stays outside equality.
         */
        override val id: String
            get() = responderId

    }

    data class Other(
        val responderId: String,
        val name: String,
        val type: String?,
        val isSelected: Boolean,
        val hasHeader: Boolean
    ) : RemoveRespondersOfIncidentItem() {

        override val id: String
            get() = responderId

    }

}
