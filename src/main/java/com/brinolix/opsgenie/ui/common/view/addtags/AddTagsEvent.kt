/*
 * One-shot add-tags screen events: completion with updated object and message, close, and keyboard
 * hiding.
 */
package com.brinolix.opsgenie.ui.common.view.addtags

import com.brinolix.stategenie.Event

sealed class AddTagsEvent : Event {
    data class AddTagsCompleted(val updated: Any, val message: String) : AddTagsEvent()
    object Close : AddTagsEvent()
    object HideKeyboard : AddTagsEvent()
}
