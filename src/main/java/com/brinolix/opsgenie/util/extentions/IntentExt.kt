/*
 * Checks an Intent's flag bits and the class of its explicit target component.
 */
package com.brinolix.opsgenie.util.extentions

import android.content.Intent

/**
 * True only when every bit of flag is set, e.g. flag 0x3 with flags 0x1 gives 0x1, which differs
 * from 0x3, so false.
 */
fun Intent.hasFlag(flag: Int): Boolean = flag == this.flags and flag

inline fun <reified T> Intent.hasComponent(): Boolean {
    // Throws when the intent has no explicit component.
    return T::class.java.name == this.component!!.className
}
