/*
 * Base type for the actions that reducers receive.
 */
package com.brinolix.stategenie

public interface Action {
    /**
     * By default this gives the class simple name, then @, then the hash code, so no property
     * values appear.
     */
    public fun obfuscatedString(): String =
        "${this::class.java.simpleName}@${this.hashCode()}"
}
