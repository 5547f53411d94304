/*
 * Models the rows of the notification rules list as a sealed type with two kinds: a simple
 * preference row, and a rule row that adds an index, a send-after text, contact-method state and
 * an optional source. Each kind derives its key from its id with its own prefix, while equals and
 * hashCode look only at shown fields. So two items with different ids can be equal yet have
 * different keys.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationrules

import java.util.Objects

sealed class NotificationRuleItem {

    /**
     * Built from id in each subclass, unlike equality, which skips id.
     */
    abstract val key: String

    data class Preference(
        val id: String,
        val name: String,
        val isEnabled: Boolean,
        val isClickable: Boolean,
        val isSwitchVisible: Boolean,
        val isProgressVisible: Boolean,
        val onClick: () -> Unit
    ) : NotificationRuleItem() {

        /**
         * For id "42" this gives "preference_42".
         */
        override val key: String
            get() = "preference_$id"

        // Equality and hash ignore id and onClick; only the displayed state is compared.
        override fun equals(other: Any?): Boolean {
            return (other is Preference) &&
                    name == other.name &&
                    isEnabled == other.isEnabled &&
                    isClickable == other.isClickable &&
                    isSwitchVisible == other.isSwitchVisible &&
                    isProgressVisible == other.isProgressVisible
        }

        /**
         * Hashes the same fields that equals compares, so equal items get equal hashes as the
         * equals/hashCode contract requires.
         */
        override fun hashCode(): Int {
            return Objects.hash(name, isEnabled, isClickable, isSwitchVisible, isProgressVisible)
        }
    }

    /**
     * The last two parameters default to false and null, so callers may leave them out.
     */
    data class PreferenceRule(
        val id: String,
        val index: Int,
        val name: String,
        val sendAfter: String,
        val isEnabled: Boolean,
        val isClickable: Boolean,
        val isProgressVisible: Boolean,
        val isContactMethodEnabled: Boolean,
        val isSwitchVisible: Boolean,
        val onClick: () -> Unit,
        val isAppDifferentiationLozengeEnabled: Boolean = false,
        val source: String? = null
    ) : NotificationRuleItem() {

        override val key: String
            get() = "preference_rule_$id"

        // Equality and hash ignore id and onClick; only the displayed state is compared.
        override fun equals(other: Any?): Boolean {
            // Unlike in Preference, index takes part in equality, so a rule that only changes
            // position is not equal to its old copy.
            return (other is PreferenceRule) &&
                    index == other.index &&
                    name == other.name &&
                    sendAfter == other.sendAfter &&
                    isEnabled == other.isEnabled &&
                    isClickable == other.isClickable &&
                    isProgressVisible == other.isProgressVisible &&
                    isContactMethodEnabled == other.isContactMethodEnabled &&
                    isSwitchVisible == other.isSwitchVisible &&
                    isAppDifferentiationLozengeEnabled == other.isAppDifferentiationLozengeEnabled &&
                    source == other.source
        }

        override fun hashCode(): Int {
            return Objects.hash(
                index, name, sendAfter, isEnabled, isClickable, isProgressVisible,
                isContactMethodEnabled, isSwitchVisible, isAppDifferentiationLozengeEnabled, source
            )
        }
    }
}
