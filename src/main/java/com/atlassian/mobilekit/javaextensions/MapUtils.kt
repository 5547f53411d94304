/*
 * Compares two possibly null maps entry by entry, recursing into nested maps and comparing arrays
 * by content instead of by reference.
 */
package com.atlassian.mobilekit.javaextensions

fun Map<*, *>?.isDeepEqual(otherMap: Map<*, *>?): Boolean {
    if (this === otherMap) return true
    if (this == null || otherMap == null) return false
    if (this.size != otherMap.size) return false
    for ((key, thisValue) in this) {
        val otherValue = otherMap[key]

        // A null value counts as equal only when the other map really holds the key, not when the
        // lookup just misses.
        if (thisValue == null && otherValue == null && otherMap.containsKey(key)) continue
        if (thisValue == null || otherValue == null) return false

        when {
            thisValue is Array<*> && otherValue is Array<*> -> {
                if (!(thisValue.contentDeepEquals(otherValue))) return false
            }
            thisValue is Map<*, *> && otherValue is Map<*, *> -> {
                if (!thisValue.isDeepEqual(otherValue)) return false
            }
            thisValue != otherValue -> return false
        }
    }
    return true
}
