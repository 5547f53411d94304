/*
 * Models rows of the service-selection list; the single variant pairs a service with its click
 * action.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice

import com.brinolix.opsgenie.domain.model.IdNamePair

import java.util.Objects

sealed class SelectServiceItem {

    data class ImpactedServiceItem(
            val impactedServiceTemplate: IdNamePair,
            val onClick: () -> Unit
    ) : SelectServiceItem() {

        // Items are compared by service only; the click handler is ignored.
        override fun equals(other: Any?): Boolean {
            return when (other) {
                is SelectServiceItem.ImpactedServiceItem -> impactedServiceTemplate == other.impactedServiceTemplate
                else -> false
            }
        }

        /**
         * Hashes only the service, so equal items, whose click handlers may differ, always hash
         * alike.
         */
        override fun hashCode(): Int {
            return Objects.hash(impactedServiceTemplate)
        }
    }

}
