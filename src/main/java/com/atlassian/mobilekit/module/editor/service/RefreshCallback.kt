package com.atlassian.mobilekit.module.editor.service

/**
 * Asks for fresh data about the given key.
 */
interface RefreshCallback<T> {
    fun refresh(key: T)
}
