/*
 * Gives attached typeaheads an editor's stream of selection-change events and the editor's
 * EditText view.
 */
package com.atlassian.mobilekit.elements.typeahead

import android.widget.EditText

import com.atlassian.mobilekit.module.editor.SelectionChangedEvent

import rx.Observable

interface TypeaheadListener {
    fun getTextInputStream(): Observable<SelectionChangedEvent>

    fun getEditorView(): EditText
}
