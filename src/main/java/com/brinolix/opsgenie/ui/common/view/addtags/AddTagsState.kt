/*
 * Add-tags screen state; tags is a Set, so duplicate tags collapse.
 */
package com.brinolix.opsgenie.ui.common.view.addtags

import com.brinolix.stategenie.State

data class AddTagsState(
    val newTagInputText: String = "",
    val tags: Set<String> = emptySet(),
    val isAddTagRequestProcessing: Boolean = false
) : State
