/*
 * Runs block, then returns true, for handlers that must report handling.
 */
package com.atlassian.mobilekit.androidextensions

inline fun handle(block: () -> Unit): Boolean {
    block.invoke()
    return true
}
