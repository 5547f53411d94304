package com.atlassian.mobilekit.elements.typeahead.nextgen

abstract class TypeaheadAnalyticsTracker<T> {

    /**
     *  The session id for the current query.
     */
    abstract var sessionId: String?

    /**
     * An event to be emitted when an item has just been selected from a typeahead.
     *
     * @param sessionId see the documentation on sessionId for the current implementation of Typeahead.
     * @param position index of the selected item in the typeahead picker.
     *
     * @param duration time taken from when the user used the typeahead at all (analogous to an
     * event.TextChanged) to selecting an item.
     *
     * @param query query string that was used to bring up the current set of results.
     *
     * @param selectionSource how the user selected the event.
     *
     * @param item The selected item from the typeahead.
     */
    abstract fun onItemSelected(sessionId: String, position: Int, duration: Long, query: String, selectionSource: SelectionSource, item: T)

    /**
     * An event to be emitted when results are about to be rendered.
     *
     * @param sessionId see the documentation on sessionId for the current implementation of Typeahead.
     * @param query query string that was used to bring up the current set of results.
     * @param duration time between the user typing (analogous to an event.TextChanged) until these results are rendered onscreen.
     * @param items the results about to be rendered onscreen
     */
    abstract fun onRenderedResults(sessionId: String, query: String, duration: Long, items: List<T>)

    /**
     * An event to be emitted when a user has closed the typeahead picker without a selection being made.
     *
     * @param sessionId see the documentation on sessionId for the current implementation of Typeahead.
     * @param duration time taken from when the user first used the typeahead picker at all (analogous to an event.TextChanged)
     * to closing the picker.
     * @param query if a query was given when the picker was closed
     */
    abstract fun onCancelled(sessionId: String, duration: Long, query: String)

    /**
     * Emits the item selected event and ends the session
     */
    internal fun emitItemClickEvent(session: Session, position: Int, selectionSource: SelectionSource, item: T) {
        // Nothing is emitted without an active session. After a selection or cancel ends it,
        // further terminal events are dropped until text changes again.
        if (session.isActive) {
            onItemSelected(
                sessionId = session.sessionId,
                position = position,
                selectionSource = selectionSource,
                duration = session.sessionDuration(),
                query = session.lastQuery,
                item = item
            )
            // Ending here means the next text change starts a new session id and timer.
            session.end()
        }
    }

    /**
     * Emit user driven onRenderedResult event
     * The session is kept alive
     */
    internal fun emitRenderedEvent(session: Session, items: List<T>) {
        // There is no isActive check, so this can fire with an empty sessionId and query. The
        // duration counts from the latest text change.
        onRenderedResults(session.sessionId, session.lastQuery, session.renderedDuration(), items)
    }

    internal fun emitCancelEvent(session: Session) {
        if (session.isActive) {
            onCancelled(session.sessionId, session.sessionDuration(), session.lastQuery)
            // The session is cleared so a later selection emits nothing for this session.
            session.end()
        }
    }
}
