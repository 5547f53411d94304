package com.atlassian.mobilekit.module.atlaskit.components.multiselect

/**
 * Class used with multi-select features. Contains a title (header) and list of choices that fall
 * within the group.
 */
data class MultiSelectGroup(var title: String, var items: List<MultiSelectItem>) {
    /**
     * Empty "title" will be allowed by MultiSelectGroupList. The intent of this is to allow
     * Multi-select lists without group headers.
     *
     * A MultiSelectGroup can contain items without a title but must have an empty header otherwise.
     */
    fun hasValidHeader(): Boolean {
        // Only the exact empty string means no header. A title of spaces still gets a header.
        return "" != title
    }
}
