package com.atlassian.mobilekit.module.mentions

import android.view.View

/**
 * Told when a rendered mention is tapped.
 */
interface MentionClickListener {
    fun onMentionClick(id: String, mention: String?, accessLevel: Mention.AccessLevel?, view: View)
}
