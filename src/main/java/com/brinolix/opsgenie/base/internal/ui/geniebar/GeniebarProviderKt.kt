/*
 * Finds an object of a requested type by walking outward from a fragment or activity through its
 * hosts: parent fragments first, then the activity, then the application. The first match is
 * returned. Inline reified functions let the runtime `is T` check work on a generic type.
 */
package com.brinolix.opsgenie.base.internal.ui.geniebar

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.Fragment

@Suppress("LeakingThis")
inline fun <reified T> Fragment.providerOf(): T {
    var parent = parentFragment

    while (parent != null) {
        if (parent is T) {
            return parent
        }
        parent = parent.parentFragment
    }

    var context: Context? = activity

    if (context is T) {
        return context
    }

    context = activity?.application

    if (context is T) {
        return context
    }

    // Reached when no host matched, including when the fragment is detached and activity is null.
    // The message names T and the calling class.
    throw IllegalArgumentException(
        String.format(
            "No instance of ${T::class.java.canonicalName} was found for %s",
            javaClass.canonicalName
        )
    )
}

inline fun <reified T> Activity.providerOf(): T {
    var context: Context? = this

    if (context is T) {
        return context
    }

    context = application

    if (context is T) {
        return context
    }

    throw IllegalArgumentException(
        String.format(
            "No instance of ${T::class.java.canonicalName} was found for %s",
            javaClass.canonicalName
        )
    )
}
