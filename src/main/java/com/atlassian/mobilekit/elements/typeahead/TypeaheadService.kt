/*
 * Routes each selection-change event from an editor to the registered typeaheads until one of them
 * reports a match. Builder gathers typeaheads into a HashSet, which drops duplicate registrations,
 * and build() attaches the service straight away. Attaching notifies every typeahead and then
 * subscribes to the listener's stream; detach() unsubscribes before notifying each typeahead.
 */
package com.atlassian.mobilekit.elements.typeahead

import com.atlassian.mobilekit.module.editor.SelectionChangedEvent

import java.util.HashSet

import rx.Subscription
import rx.functions.Action1
import rx.observers.Observers
import rx.subscriptions.Subscriptions

class TypeaheadService private constructor(builder: Builder) {
    private var typeaheads: Set<Typeahead<*>> = builder.typeaheads
    private var subscription: Subscription = Subscriptions.empty()

    fun attachToEditor(typeaheadListener: TypeaheadListener) {
        typeaheads.forEach { x -> x.onAttach(typeaheadListener) }
        val subscription = typeaheadListener.getTextInputStream().subscribe(Observers.create(showSuggestionsIfAny()))

        val oldSubscription = this.subscription
        this.subscription = subscription
        // The old subscription is cancelled only after the new one is stored, so calling attach
        // again leaves one live subscription.
        oldSubscription.unsubscribe()
    }

    // Stops at the first typeahead that reports a match
    private fun showSuggestionsIfAny(): Action1<SelectionChangedEvent> = Action1 { event ->
        for (typeahead in typeaheads) {
            if (typeahead.checkForMatches(event)) break
        }
    }

    fun detach() {
        subscription.unsubscribe()
        typeaheads.forEach { it.onDetach() }
    }

    class Builder(private val typeaheadListener: TypeaheadListener) {

        /**
         * HashSet order is unspecified, so registration order does not decide which matching
         * typeahead gets the event first.
         */
        val typeaheads = HashSet<Typeahead<*>>()

        fun register(service: Typeahead<*>): Builder {
            typeaheads.add(service)
            return this
        }

        fun build(): TypeaheadService {
            val service = TypeaheadService(this)

            service.attachToEditor(typeaheadListener)
            return service
        }

    }
}
