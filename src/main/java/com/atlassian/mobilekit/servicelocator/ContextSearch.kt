package com.atlassian.mobilekit.servicelocator

import android.content.Context
import android.content.ContextWrapper

/**
 * Finds the component a view's context provides: the context itself, one of the contexts it wraps,
 * or the application context, whichever first is an instance of the requested type.
 */
object ContextSearch {

    @JvmStatic
    fun <T : Any> getDiContextAsOrNull(context: Context, type: Class<T>): T? {
        var current: Context? = context
        while (current != null) {
            if (type.isInstance(current)) return type.cast(current)
            current = (current as? ContextWrapper)?.baseContext
        }
        return context.applicationContext?.takeIf { type.isInstance(it) }?.let { type.cast(it) }
    }

    @JvmStatic
    fun <T : Any> getDiContextAs(context: Context, type: Class<T>): T =
        getDiContextAsOrNull(context, type)
            ?: throw IllegalStateException("No ${type.name} found in the context chain of $context")
}
