/*
 * Helpers for observing LiveData while skipping nulls, re-registering mediator sources, reading a
 * required value, updating a mutable value from its current one, and deriving mapped streams.
 */
package com.brinolix.opsgenie.util.extentions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

/**
 * Null emissions are dropped, so the observer only ever receives non-null values.
 */
inline fun <T> LiveData<T>.nonNullObserve(owner: LifecycleOwner, crossinline observer: (T) -> Unit) {
    observe(owner, Observer { it?.let(observer) })
}

fun <T> LiveData<T>.nonNullObserve(fragment: Fragment, observer: (T) -> Unit) {
    // Bound to viewLifecycleOwner, so this must be called once the fragment's view exists, and
    // observation stops when the view is destroyed.
    this.observe(fragment.viewLifecycleOwner, Observer { it?.let(observer) })
}

fun <T, S> MediatorLiveData<T>.safelyAddSourceBy(
    source: LiveData<S>,
    onChanged: Observer<S>,
    precondition: Boolean
) {
    // Removing first keeps at most one registration across repeated calls and avoids addSource
    // rejecting a source already added with another observer; a false precondition only detaches.
    if (precondition) {
        removeSource(source)
        addSource(source, onChanged)
    } else {
        removeSource(source)
    }
}

fun <T> LiveData<T>.requireValue(): T {
    // Throws IllegalArgumentException with this message when no value has been set.
    return requireNotNull(value) { "LiveData.value cannot be null" }
}

fun <T> MutableLiveData<T>.updateWith(block: T.() -> T) {
    // Does nothing while the value is null; otherwise the block's result replaces it and is
    // dispatched to observers.
    val current = value ?: return
    value = block(current)
}

fun <T, A> LiveData<T>.select(distinctUntilChanged: Boolean = true, selector: (T) -> A): LiveData<A> {
    val data =  this.map {
        selector(it)
    }
    // With the default true, emissions whose selected result equals the previous one are
    // suppressed, so selecting one field ignores changes to others.
    return if (distinctUntilChanged) {
        data.distinctUntilChanged()
    } else {
        data
    }
}
