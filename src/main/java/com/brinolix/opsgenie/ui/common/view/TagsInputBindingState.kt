/*
 * Immutable tag state: addTag and removeTag return modified copies and leave this instance
 * unchanged.
 */
package com.brinolix.opsgenie.ui.common.view

data class TagsInputBindingState(val submitText: String = "", val hintText: String = "", val tags: Set<String> = setOf()){

    fun addTag(tag: String): TagsInputBindingState{
        val newTags = tags.toMutableSet()
        // Adding a tag that is already present leaves the set the same.
        newTags.add(tag)
        return copy(tags = newTags.toSet())
    }

    fun removeTag(tag: String): TagsInputBindingState{
        val newTags = tags.toMutableSet()
        newTags.remove(tag)
        return copy(tags = newTags.toSet())
    }
}
