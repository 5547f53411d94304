/*
 * Models the rows of a contact-method list as a sealed set of three row types. Each row exposes a
 * string key built from its own fields. Switch and EditDeviceName carry click lambdas, but they
 * override equals and hashCode to compare data only. As a result, rows rebuilt with new lambdas
 * still compare equal.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.contactmethods

import java.util.Objects

sealed class ContactMethodItem {
    abstract val key: String

    data class Header(val title: String) : ContactMethodItem() {
        override val key = "header_$title"
    }

    data class Switch(
        val id: String,
        val index: Int,
        val to: String,
        val isEnabled: Boolean,
        val isProgressVisible: Boolean,
        val isSwitchVisible: Boolean,
        val isClickable: Boolean,
        val onClick: () -> Unit,
        val isAppDifferentiationLozengeEnabled: Boolean = false,
        val source: String? = null
    ) :
        ContactMethodItem() {
        /**
         * Joins id and to with an underscore, so id "42" and to "sms" give "42_sms". Index and the
         * flags are not in the key, so toggling isEnabled keeps the same key.
         */
        override val key = "${id}_$to"

        // onClick is left out of equality and hashing
        override fun equals(other: Any?): Boolean =
            other is Switch && id == other.id && index == other.index && to == other.to &&
                isEnabled == other.isEnabled && isProgressVisible == other.isProgressVisible &&
                isSwitchVisible == other.isSwitchVisible && isClickable == other.isClickable &&
                isAppDifferentiationLozengeEnabled == other.isAppDifferentiationLozengeEnabled &&
                source == other.source

        /**
         * Hashes exactly the fields that equals compares, so equal items always have equal hashes.
         */
        override fun hashCode(): Int = Objects.hash(
            id, index, to, isEnabled, isProgressVisible, isSwitchVisible, isClickable,
            isAppDifferentiationLozengeEnabled, source
        )
    }

    data class EditDeviceName(
        val name: String,
        val isClickable: Boolean,
        val isProgressVisible: Boolean,
        val onClick: () -> Unit
    ) : ContactMethodItem() {
        override val key = "device_name_$name"

        // onClick is left out of equality and hashing
        override fun equals(other: Any?): Boolean =
            other is EditDeviceName && name == other.name && isClickable == other.isClickable &&
                isProgressVisible == other.isProgressVisible

        override fun hashCode(): Int = Objects.hash(name, isClickable, isProgressVisible)
    }
}
