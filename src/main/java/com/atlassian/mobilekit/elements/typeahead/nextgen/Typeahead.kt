package com.atlassian.mobilekit.elements.typeahead.nextgen

import androidx.recyclerview.widget.RecyclerView

interface Typeahead {
    /**
     * value holds RecyclerView's orientation constant for the list.
     */
    enum class Orientation(val value: Int) {
        HORIZONTAL(RecyclerView.HORIZONTAL),
        VERTICAL(RecyclerView.VERTICAL)
    }

    /**
     * Method to be called as user modifies the input
     * @param trigger an optional trigger character
     * @param text the search term
     */
    fun onTextChanged(trigger: Char? = null, text: String)

    /**
     * Method to dismiss the current picker
     */
    fun dismissPicker()

    /**
     * Defaults to a horizontal list with no click listener and a maxDisplayItemCount of 20.
     */
    fun <T, VH : RecyclerView.ViewHolder> register(
        typeaheadProvider: TypeaheadProvider<T, VH>,
        viewStrategy: TypeaheadViewStrategy,
        orientation: Orientation = Orientation.HORIZONTAL,
        onItemClickListener: ((T, Int) -> Unit)? = null,
        maxDisplayItemCount: Int = 20
    )

    /**
     * Takes a provider of any item and holder type.
     */
    fun unregister(typeaheadProvider: TypeaheadProvider<*, *>)

    /**
     * Used to listen to typeahead picker showing
     */
    var onPickerShowListener: (() -> Unit)?

    /**
     * Used to listen to typeahead picker dismiss
     */
    var onPickerDismissListener: (() -> Unit)?
}
