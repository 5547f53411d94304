package com.atlassian.mobilekit.elements.typeahead

import com.atlassian.mobilekit.module.editor.SelectionChangedEvent

/**
 * A typeahead attached to an editor through [TypeaheadService]: it looks at each selection change
 * for its trigger and inserts the object the user picks.
 */
interface Typeahead<T> {
    fun onAttach(listener: TypeaheadListener)

    fun onDetach()

    fun onInputChanged()

    /**
     * Returns true when this typeahead took the event, so no later typeahead looks at it.
     */
    fun checkForMatches(changedEvent: SelectionChangedEvent): Boolean

    fun onObjectSelected(model: T)
}
