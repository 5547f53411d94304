package com.atlassian.mobilekit.module.atlaskit.components

/**
 * Controls what transition is used when transitioning from a value to another value.
 */
enum class TransitionType {
    BETWEEN_VALUES,
    SET_VALUE,
    REMOVE_VALUE
}
