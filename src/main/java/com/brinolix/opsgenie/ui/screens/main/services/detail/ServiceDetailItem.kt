/*
 * Defines the closed set of row types for the service detail list: a description with tags,
 * incident events, event updates, a no-incidents placeholder and subscribe, unsubscribe and
 * show/collapse controls. The click callbacks ride inside the items, but the classes that carry
 * them override equals and hashCode to compare only their data fields.
 */
package com.brinolix.opsgenie.ui.screens.main.services.detail

import com.brinolix.opsgenie.domain.model.IncidentStatus
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup
import java.util.Objects

internal sealed class ServiceDetailItem {
    object NoIncidents : ServiceDetailItem()

    data class Description(
        val description: String,
        val tags: List<OGTagGroup.TagContent>
    ) : ServiceDetailItem()

    data class Event(
        val index: Int,
        val title: String,
        val description: String,
        val createdAt: String,
        val status: IncidentStatus,
        val updatedAt: String,
        val isClickable: Boolean,
        val onClick: () -> Unit
    ) : ServiceDetailItem() {
        /**
         * Equality compares index, title, description, createdAt, status and updatedAt only;
         * isClickable and onClick are left out, so an Event rebuilt with a new lambda instance
         * still equals the old one.
         */
        override fun equals(other: Any?): Boolean {
            if (other !is Event) return false

            return index == other.index
                    && title == other.title
                    && description == other.description
                    && createdAt == other.createdAt
                    && status == other.status
                    && updatedAt == other.updatedAt
        }

        override fun hashCode(): Int {
            // Hashes exactly the six fields equals compares, so equal Events always give equal
            // hash codes.
            return Objects.hash(index, title, description, createdAt, status, updatedAt)
        }
    }

    data class EventUpdate(
        val index: Int,
        val title: String,
        val description: String,
        val createdAt: String
    ) : ServiceDetailItem()

    object EventAnyUpdate : ServiceDetailItem()

    data class Subscribe(
        val isLoading: Boolean,
        val onClickSubscribe: () -> Unit
    ) : ServiceDetailItem() {
        /**
         * Only isLoading decides equality, so a Subscribe recreated with a fresh callback matches
         * the previous one.
         */
        override fun equals(other: Any?): Boolean {
            return other is Subscribe && this.isLoading == other.isLoading
        }

        /**
         * Mirrors equals by hashing isLoading alone.
         */
        override fun hashCode(): Int {
            return Objects.hash(isLoading)
        }
    }

    data class Unsubscribe(
        val isLoading: Boolean,
        val onClickUnsubscribe: () -> Unit
    ) : ServiceDetailItem() {
        override fun equals(other: Any?): Boolean {
            return other is Unsubscribe && this.isLoading == other.isLoading
        }

        override fun hashCode(): Int {
            return Objects.hash(isLoading)
        }
    }

    data class ShowCollapse(
        val isCollapsed: Boolean,
        val isLoading: Boolean,
        val onClickShowCollapse: () -> Unit
    ) : ServiceDetailItem() {
        override fun equals(other: Any?): Boolean {
            if (other !is ShowCollapse) return false

            // Compares both flags and ignores the callback, so a change in either flag makes the
            // items differ.
            return this.isCollapsed == other.isCollapsed && this.isLoading == other.isLoading
        }

        override fun hashCode(): Int {
            return Objects.hash(isCollapsed, isLoading)
        }
    }
}
