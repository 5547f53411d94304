/*
 * Callback contract for receiving a new keyboard height together with an orientation value.
 */
package com.brinolix.opsgenie.util.keyboard

interface KeyboardHeightObserver {
    fun onKeyboardHeightChanged(height: Int, orientation: Int)
}
