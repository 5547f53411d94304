/*
 * Describes one entry a multiselect can offer: its text, an optional subtitle, lazy factories for
 * a leading view and a tag span, and whether it can be chosen. Equality and hashing use only
 * identifier, so items that share an identifier but differ in title count as one in sets and maps.
 */
package com.atlassian.mobilekit.module.atlaskit.components.multiselect

import android.content.Context
import android.view.View
import com.atlassian.mobilekit.module.atlaskit.components.AvatarSize
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.atlaskit.components.Presence
import com.atlassian.mobilekit.module.atlaskit.components.TagSpan

data class MultiSelectItem (
    var identifier: String,
    var title: String,
    var subtitle: String? = null,
    var makeStartView: (() -> View?)? = null,
    var makeTagSpan: (() -> TagSpan)? = null,
    var selectable: Boolean = true
) {
    companion object {
        // This is just a convenience function to help for simple cases.
        // Have a look inside if you would like to customise any of these items in some way.
        fun createUserItem(context: Context, userId: String, userName: String, userAvatarUrl: String, presence: Presence = Presence.NONE, tagSpanFactory: (Context, String, String, String) -> TagSpan): MultiSelectItem = MultiSelectItem(
            userId,
            userName,
            makeStartView = {
                AvatarView(context).apply {
                    // The avatar is built inside the factory, so each call of makeStartView yields
                    // a new AvatarView for that user.
                    size = AvatarSize.MEDIUM
                    setUserAvatar(userAvatarUrl)
                    setPresence(presence)
                }
            },
            makeTagSpan = { tagSpanFactory(context, userId, userName, userAvatarUrl) }
        )
    }

    /**
     * Matches on identifier alone; any other type falls back to Any's reference check, which can
     * only return false here.
     */
    override fun equals(other: Any?): Boolean =
            if (other is MultiSelectItem) identifier == other.identifier
            else super.equals(other)

    override fun hashCode(): Int = identifier.hashCode()
}
