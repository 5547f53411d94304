/*
 * Image signature whose key is the given identifier string itself, unchanged; the class is open
 * for subclassing.
 */
package com.atlassian.mobilekit.datakit.imageloader

open class StringSignature(val identifier: String) : ImageSignature {
    override val key: Any = identifier
}
