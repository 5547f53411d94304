/*
 * Chooses how the typeahead is hosted: a popup attached to an anchor view, or inline inside a
 * container.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.view.View
import android.view.ViewGroup

sealed class TypeaheadViewStrategy {
    data class PopupViewStrategy(val anchorView: View) : TypeaheadViewStrategy()
    data class InlineViewStrategy(val container: ViewGroup) : TypeaheadViewStrategy()
}
