/*
 * Routes the text typed after a trigger character to the picker registered for that trigger, and
 * searches after a debounce delay. register() builds an inline or popup picker for each trigger
 * and prefetches it; providers with no trigger are keyed by Char.MIN_VALUE. onTextChanged()
 * updates the shared Session and schedules performSearch, which swaps pickers when the trigger
 * changes and then refreshes the current one. Every search runs as a child of one Job on the given
 * dispatcher, so a new keystroke or dismissPicker() cancels any pending search.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context

import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.RecyclerView

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DefaultTypeahead(
    private val context: Context,
    private var debounceDelay: Long,
    private var dispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val session: Session = Session()
) : Typeahead, CoroutineScope {

    override var onPickerShowListener: (() -> Unit)? = null

    override var onPickerDismissListener: (() -> Unit)? = null

    /**
     * Key for providers without a trigger; a null trigger in performSearch looks up this same key.
     */
    private var emptyTrigger: Char = Char.MIN_VALUE

    private val job: CompletableJob = Job()
    override val coroutineContext: CoroutineContext
        get() = dispatcher + job
    private val pickers = mutableMapOf<Char, TypeaheadPicker<*, *>>()
    internal var currentPicker: TypeaheadPicker<*, *>? = null

    override fun onTextChanged(trigger: Char?, text: String) {
        // A trailing newline selects the first suggestion instead of searching, and the session is
        // not updated.
        if(text.endsWith('\n')) {
            currentPicker?.selectFirstItemIfExists()
        } else {
            session.onTextChanged(text)
            // Empty text is searched at once. For example, with debounceDelay 300, typing "ab"
            // waits 300 ms before searching, but clearing the text does not wait.
            debounce(if (text.isEmpty()) {
                0
            } else {
                debounceDelay
            }) {
                performSearch(trigger, text)
            }
        }
    }

    // Cancels any pending search and runs the block after the given delay
    private inline fun debounce(debounceDelay: Long, crossinline block: () -> Unit) {
        job.cancelChildren()
        launch {
            delay(debounceDelay)
            block()
        }
    }

    @VisibleForTesting
    internal fun performSearch(trigger: Char?, text: String) {
        // The picker is replaced only when the trigger differs. If no picker exists for the
        // trigger, the current one is dismissed and nothing is refreshed.
        if(currentPicker == null || currentPicker!!.trigger != trigger) {
            val picker = pickers[trigger ?: emptyTrigger]
            if(picker != null) {
                picker.setup()
                picker.clear()
                picker.onPickerShowListener = onPickerShowListener
                // Wrapped in a lambda so the listener is read when the picker is dismissed, which
                // picks up later changes to onPickerDismissListener.
                picker.onPickerDismissListener = { onPickerDismissListener?.invoke() }
                currentPicker = picker
            } else {
                currentPicker?.dismiss()
                currentPicker = null
                return
            }
        }
        currentPicker?.refresh(text)
    }

    override fun <T, VH : RecyclerView.ViewHolder> register(
        typeaheadProvider: TypeaheadProvider<T, VH>,
        viewStrategy: TypeaheadViewStrategy,
        orientation: Typeahead.Orientation,
        onItemClickListener: ((T, Int) -> Unit)?,
        maxDisplayItemCount: Int
    ) {
        val picker = when (viewStrategy) {
            is TypeaheadViewStrategy.InlineViewStrategy ->
                InlineTypeaheadPicker(context, typeaheadProvider, viewStrategy, orientation, onItemClickListener, maxDisplayItemCount,session)
            is TypeaheadViewStrategy.PopupViewStrategy ->
                PopupTypeaheadPicker(context, typeaheadProvider, viewStrategy, orientation, onItemClickListener, maxDisplayItemCount,session)
        }
        // A second provider with the same trigger replaces the earlier picker.
        pickers[typeaheadProvider.trigger() ?: emptyTrigger] = picker
        picker.prefetch()
    }

    override fun unregister(typeaheadProvider: TypeaheadProvider<*, *>) {
    }

    override fun dismissPicker() {
        job.cancelChildren()
        currentPicker?.analyticsTracker?.emitCancelEvent(session)
        currentPicker?.dismiss()
        currentPicker = null
    }
}
