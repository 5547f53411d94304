/*
 * Fills one typeahead row from a MentionTypeaheadEntry: the avatar, the name highlighted by the
 * query, an optional "@nickname" line, and dimming when the user lacks container access. bindTo
 * runs these steps on views looked up once in the constructor.
 */
package com.atlassian.mobilekit.module.mentions

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.atlassian.mobilekit.fabric.recycler.ViewHolder
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView

class TypeaheadViewHolder(parent: ViewGroup, @LayoutRes layoutId: Int) : ViewHolder<MentionTypeaheadEntry>(parent, layoutId) {
    private val avatar: AvatarView = itemView.findViewById(R.id.avatar)
    private val name: TextView = itemView.findViewById(R.id.name)
    private val nickname: TextView = itemView.findViewById(R.id.nickname)

    override fun bindTo(item: MentionTypeaheadEntry) {
        bindAvatar(item.mention)
        bindData(item)
        bindPrivacy(item.mention)
    }

    private fun bindAvatar(mention: Mention) {
        avatar.setUserAvatar(mention.avatarUrl)
    }

    private fun bindData(mention: MentionTypeaheadEntry) {
        name.text = mention.mention.name.highlight(mention.typeaheadQuery)

        val nickname = mention.mention.nickname
        // The nickname shows only when it is non-blank and differs from the name. For example,
        // name "Ann" with nickname "Ann" hides the line.
        if (!nickname.isNullOrBlank() && nickname != mention.mention.name) {
            val highlighted = nickname.highlight(mention.typeaheadQuery)
            // The "@" is inserted after highlighting, so matches are found against the bare
            // nickname.
            highlighted.insert(0, "@")
            this.nickname.text = highlighted
            this.nickname.visibility = View.VISIBLE
        } else {
            this.nickname.visibility = View.GONE
        }
    }

    private fun bindPrivacy(mention: Mention) {
        val hasAccess = mention.hasAccessToContainer()
        // Alpha is set in both cases, so a reused row that was dimmed returns to full opacity.
        val alpha = if (hasAccess) 1F else 0.5F

        avatar.alpha = alpha
        name.alpha = alpha
        nickname.alpha = alpha
    }
}
