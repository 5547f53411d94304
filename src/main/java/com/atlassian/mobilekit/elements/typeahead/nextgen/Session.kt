/*
 * Tracks one typeahead session. The first text change after creation or end() starts the session
 * clock and draws a new id. Every change also restarts the render clock. end() clears the id and
 * query, so the next change opens a new session.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import com.atlassian.mobilekit.fabric.analytics.Stopwatch
import java.util.UUID

class Session(
    private val stopWatch: Stopwatch = Stopwatch(),
    private val uuidGenerator: () -> String = { UUID.randomUUID().toString() }
) {
    var lastQuery = ""
        private set

    var sessionId = ""
        private set

    fun onTextChanged(text: String) {
        lastQuery = text
        // An empty id means no session is open, so only the first change of a session starts the
        // session clock.
        if (sessionId == "") {
            stopWatch.recordStartEvent(LABEL_SESSION)
            sessionId = uuidGenerator()
        }
        stopWatch.recordStartEvent(LABEL_RENDERED)
    }

    fun renderedDuration(): Long {
        return stopWatch.elapsedTimeSince(LABEL_RENDERED)
    }

    fun sessionDuration(): Long {
        return stopWatch.elapsedTimeSince(LABEL_SESSION)
    }

    // Stopwatch marks stay as they are; the next onTextChanged restarts them.
    fun end() {
        sessionId = ""
        lastQuery = ""
    }

    val isActive: Boolean
        get() = sessionId != ""

    companion object {
        const val LABEL_RENDERED = "rendered"
        const val LABEL_SESSION = "session"
    }
}
