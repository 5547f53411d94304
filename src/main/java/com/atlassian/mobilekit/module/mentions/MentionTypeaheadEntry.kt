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
        if (this === other) return true
        return (other is MentionTypeaheadEntry) && typeaheadQuery == other.typeaheadQuery && mention.hasSameContent(other.mention)
    }

    // Mention has no equals of its own, so entries built from separate responses compare the
    // shown fields.
    private fun Mention.hasSameContent(other: Mention): Boolean =
        this === other || (id == other.id && name == other.name && nickname == other.nickname &&
            avatarUrl == other.avatarUrl && accessLevel == other.accessLevel && userType == other.userType)

    override fun hashCode(): Int {
        // Entries without a query share a hash of zero.
        return typeaheadQuery?.hashCode() ?: 0
    }
}
