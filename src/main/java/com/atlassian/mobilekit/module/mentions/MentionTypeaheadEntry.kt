package com.atlassian.mobilekit.module.mentions

/**
 * @param mention is the core mention element
 * @param typeaheadQuery is the query sent to the presenter for filtering
 */
class MentionTypeaheadEntry constructor(
    val mention: Mention,
    val typeaheadQuery: String? = null
) {
    /**
     * Builds the Mention from raw fields; the query defaults to null.
     */
    constructor(
        avatarUrl: String?,
        id: String,
        nickname: String?,
        name: String,
        query: String? = null
    ) : this(
        Mention(avatarUrl, id, nickname, name),
        query
    )

    override fun equals(other: Any?): Boolean {
        if (!super.equals(other)) return false
        if (this === other) return true
        return (other is MentionTypeaheadEntry) && typeaheadQuery == other.typeaheadQuery
    }

    override fun hashCode(): Int {
        // Entries without a query fall back to the identity hash.
        return typeaheadQuery?.hashCode() ?: super.hashCode()
    }
}
