/*
 * Finds a callback for a fragment by checking its target fragment, then its parent fragment, then
 * its activity, returning the first that implements the requested type, or null when none does.
 */
package com.brinolix.opsgenie.util.extentions

import androidx.fragment.app.Fragment

/**
 * The reified type lets callers write getListener<SomeListener>() without passing a class; the
 * target fragment wins over the parent, and the parent over the activity.
 */
inline fun <reified T> Fragment.getListener(): T? {
    return getListenerFromTargetFragment(T::class.java)
            ?: getListenerFromParentFragment(T::class.java)
            ?: getListenerFromActivity(T::class.java)
}

/**
 * isInstance is false for null, so a missing target, parent or activity yields null rather than
 * throwing.
 */
private fun <T> getListener(listenerClazz: Class<T>, listener: Any?): T? {
    return if (listenerClazz.isInstance(listener)) listenerClazz.cast(listener) else null
}

fun <T> Fragment.getListenerFromTargetFragment(listenerClazz: Class<T>): T? {
    return getListener(listenerClazz, this.targetFragment)
}

fun <T> Fragment.getListenerFromParentFragment(listenerClazz: Class<T>): T? {
    return getListener(listenerClazz, this.parentFragment)
}

fun <T> Fragment.getListenerFromActivity(listenerClazz: Class<T>): T? {
    return getListener(listenerClazz, this.activity)
}
