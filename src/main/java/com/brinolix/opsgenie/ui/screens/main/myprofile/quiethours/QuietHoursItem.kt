/*
 * Models the rows of the quiet-hours list as a sealed hierarchy. Each variant that carries an
 * onClick lambda overrides equals and hashCode so the lambda is left out of comparison, because
 * lambdas compare by identity.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.quiethours

import com.brinolix.opsgenie.domain.model.TimeRestriction
import java.util.Objects

sealed class QuietHoursItem {

    object TimeRangeHeader : QuietHoursItem()

    data class EnableDisable(
        val isEnabled: Boolean,
        val isClickable: Boolean,
        val isProgressVisible: Boolean,
        val onClick: () -> Unit
    ) : QuietHoursItem() {
        /**
         * Two EnableDisable rows are equal when all three flags match, whatever their callbacks.
         * hashCode uses the same three flags, so equal rows hash alike.
         */
        override fun equals(other: Any?) =
            other is EnableDisable &&
                    isEnabled == other.isEnabled &&
                    isClickable == other.isClickable &&
                    isProgressVisible == other.isProgressVisible

        override fun hashCode() = Objects.hash(isEnabled, isClickable, isProgressVisible)
    }

    data class AddTimeRange(val onClick: () -> Unit) : QuietHoursItem() {
        /**
         * Every AddTimeRange equals every other, so a constant hashCode of 0 keeps equal instances
         * hashing alike.
         */
        override fun equals(other: Any?) = other is AddTimeRange
        override fun hashCode() = 0
    }

    data class SelectRangeType(val name: String, val onClick: () -> Unit) : QuietHoursItem() {
        /**
         * Rows with the same name are equal regardless of callback.
         */
        override fun equals(other: Any?) =
            other is SelectRangeType &&
                    name == other.name

        override fun hashCode() = Objects.hash(name)
    }

    data class TimeRange(val timeRestriction: TimeRestriction, val onClick: () -> Unit) :
        QuietHoursItem() {
        override fun equals(other: Any?) = false
        override fun hashCode() = Objects.hash(timeRestriction)
    }
}
