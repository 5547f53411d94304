package com.atlassian.mobilekit.module.actions.service

import com.atlassian.mobilekit.module.editor.content.ActionState
import java.io.IOException

/**
 * Stores the new state of the action with the given local id.
 */
interface ActionService {
    @Throws(IOException::class)
    fun updateState(id: String, newState: ActionState)
}
