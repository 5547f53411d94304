/*
 * Wraps a value so that getContentIfNotHandled returns it once and null after that, while
 * peekContent always returns it.
 */
package com.brinolix.stategenie

public open class SingleTimeEvent<T>(private val content: T) {
    public var hasBeenHandled: Boolean = false
        private set

    public fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    public fun peekContent(): T = content
}
