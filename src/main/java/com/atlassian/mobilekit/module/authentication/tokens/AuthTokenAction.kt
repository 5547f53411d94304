package com.atlassian.mobilekit.module.authentication.tokens

/**
 * An enumeration class to define the set of Actions used in tracking auth token related events.
 *
 * These actions define the action of a user performed for token related operations
 */
enum class AuthTokenAction(val actionName: String) {
    /**
     * actionName, not the constant name, is the action string sent with UI, track and operational
     * events, so changing a string changes what gets recorded.
     */
    NONE_ACTION("none"),

    // Button clicked load the screen
    CLICKED("clicked"),
    SHOWN("shown"),

    // When the user has successfully retrieved and saved the token
    RETRIEVED("retrieved"),

    // When the user has failed retrieved the token due to some error
    FAILED("failed"),

    // When user manually reports the error
    REPORT("report"),

    // Set the action to forced when force is true
    FORCED("forced"),

    // When the operation performed (the operation action variable) finished successfully
    SUCCESS("success"),

    // When user launched the third party full authorization link in the external browser.
    LAUNCHED("launched")
}
