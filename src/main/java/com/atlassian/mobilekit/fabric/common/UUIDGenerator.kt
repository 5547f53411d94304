/*
 * Returns a new random UUID string on every next() call; it is open for subclassing.
 */
package com.atlassian.mobilekit.fabric.common

import androidx.annotation.VisibleForTesting
import java.util.UUID

@VisibleForTesting
open class UUIDGenerator {

    operator fun next(): String = UUID.randomUUID().toString()
}
