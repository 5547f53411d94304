/*
 * Models the rows of a settings list as a closed hierarchy: input rows that change a setting
 * (single choice and switch) and plain rows (header, info, clickable text, privacy and version
 * footer). Rows carry their own click callbacks, but the overridden equals and hashCode ignore
 * them, so rows rebuilt with fresh lambdas and the same visible data compare equal.
 */
package com.brinolix.opsgenie.ui.screens.main.settings

import java.util.Objects

sealed class SettingsItem {

    /**
     * Both input rows carry an index, which the view holders use to hide the divider on the row at
     * index 0.
     */
    sealed class Input : SettingsItem() {
        data class SingleChoice(
            val index: Int,
            val title: String,
            val value: String,
            val isProgressVisible: Boolean = false,
            val onClick: () -> Unit
        ) : Input() {
            // The click callback is left out of equality.
            override fun equals(other: Any?): Boolean =
                other is SingleChoice && index == other.index && title == other.title &&
                    value == other.value && isProgressVisible == other.isProgressVisible

            /**
             * Hashes the same four fields that equals compares, so equal rows always get equal
             * hashes.
             */
            override fun hashCode(): Int = Objects.hash(index, title, value, isProgressVisible)
        }

        data class Switch(
            val index: Int,
            val title: String,
            val isChecked: Boolean,
            val isProgressVisible: Boolean = false,
            val isEnabled: Boolean = true,
            val onClick: () -> Unit
        ) : Input() {
            // isEnabled and the click callback are left out of equality.
            override fun equals(other: Any?): Boolean =
                other is Switch && index == other.index && title == other.title &&
                    isChecked == other.isChecked && isProgressVisible == other.isProgressVisible

            /**
             * Hashes the same fields as equals, leaving out isEnabled so that equal rows keep
             * equal hashes.
             */
            override fun hashCode(): Int = Objects.hash(index, title, isChecked, isProgressVisible)
        }
    }

    data class PrivacyAndVersion(val onClickPrivacy: () -> Unit) : SettingsItem() {
        // All instances are treated as equal; the callback is ignored.
        override fun equals(other: Any?): Boolean = other is PrivacyAndVersion

        /**
         * The constant hash matches an equals that treats every instance as equal.
         */
        override fun hashCode(): Int = 0
    }

    /**
     * Plain data class, so equality covers the title.
     */
    data class Header(val title: String) : SettingsItem()

    data class Info(val description: String) : SettingsItem()

    data class SingleClickableText(val text: String, val onClick: () -> Unit) : SettingsItem() {
        // Only the text takes part in equality.
        override fun equals(other: Any?): Boolean =
            other is SingleClickableText && text == other.text

        override fun hashCode(): Int = Objects.hash(text)
    }
}
