/*
 * Builds the developer-facing messages that TimedEventTracker throws in debug mode, one for each
 * kind of misuse listed in the enum.
 */
package com.atlassian.mobilekit.module.timedevents

class TimedEventTrackerError {

    enum class TimedEventTrackerErrorType {
        MULTIPLE_STARTS,
        MULTIPLE_STOPS,
        START_NOT_INITIALIZED,
        STOP_NOT_INITIALIZED,
        ALREADY_PUBLISHED
    }

    /**
     * Each message starts with the same "Developer Error: " prefix and includes the tracker name.
     * The when has no else branch, so adding an enum constant requires a new branch here.
     */
    fun getTimedEventTrackerErrorMessage(timedEventTrackerErrorType: TimedEventTrackerErrorType, name: String): String {
        val developerErrorPrefix = "Developer Error: "
        return when (timedEventTrackerErrorType) {
            TimedEventTrackerErrorType.MULTIPLE_STARTS -> {
                developerErrorPrefix + "start() has already been invoked for " + name
            }
            TimedEventTrackerErrorType.MULTIPLE_STOPS -> {
                developerErrorPrefix + "stop() has already been invoked for " + name
            }
            TimedEventTrackerErrorType.START_NOT_INITIALIZED -> {
                developerErrorPrefix + "start() has not been initialized for " + name
            }
            TimedEventTrackerErrorType.STOP_NOT_INITIALIZED -> {
                developerErrorPrefix + "stop() has not been initialized for " + name
            }
            TimedEventTrackerErrorType.ALREADY_PUBLISHED -> {
                // For example, the name "load" gives "Developer Error: load has already been
                // published".
                developerErrorPrefix + name + " has already been published"
            }
        }
    }
}
