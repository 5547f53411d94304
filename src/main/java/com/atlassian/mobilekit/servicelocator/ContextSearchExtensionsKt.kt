/*
 * Reified shortcuts that look up a component of the requested type from a Context through
 * ContextSearch, in a non-null and a nullable form.
 */
package com.atlassian.mobilekit.servicelocator

import android.content.Context

inline fun <reified T : Any> Context.getComponent(): T {
    return ContextSearch.getDiContextAs(this, T::class.java)
}

inline fun <reified T : Any> Context.getComponentOrNull(): T? {
    return ContextSearch.getDiContextAsOrNull(this, T::class.java)
}
