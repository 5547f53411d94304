/*
 * Draws up to max avatars in a row where each one overlaps the one before it, then adds a circular
 * "+N" badge that counts the hidden avatars. The badge responds to clicks only when onMoreClick is
 * supplied.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.atlassian.mobilekit.atlaskit.compose.theme.LocalAdsTokens

@Composable
fun AvatarGroup(
    avatars: List<AvatarData>,
    avatarsSize: AvatarSize,
    max: Int = 5,
    onMoreClick: (() -> Unit)? = null
) {
    // The negative spacing pulls each avatar 12dp over the one before it, so the row overlaps.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.spacedBy((-12).dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // take throws on a negative max. With three avatars, indices 0, 1 and 2 get zIndex 3, 2
        // and 1.
        avatars.take(max).forEachIndexed { index, avatar ->
            Avatar(
                model = avatar.model,
                contentDescription = avatar.contentDescription,
                size = avatarsSize,
                border = true,
                status = avatar.status,
                presence = avatar.presence,
                zIndex = (avatars.size - index).toFloat() // This way, elements from the left (first ones) will be on the top
            )
        }

        // For example, 7 avatars with max 5 gives 2, shown as "+2". The value is zero or negative
        // when every avatar fits, and then no badge is drawn.
        val moreAvatars = avatars.size - max
        if (moreAvatars > 0) {
            // The badge uses the avatar size so it lines up with the overlapping row.
            Box(
                modifier = Modifier
                    .size(avatarsSize.toDp())
                    .background(LocalAdsTokens.current.background.neutral, CircleShape)
                    .border(2.dp, LocalAdsTokens.current.surface.overlay, CircleShape)
                    .then(
                        if (onMoreClick != null) {
                            Modifier.clickable(onClick = onMoreClick)
                        } else {
                            // An empty Modifier leaves the chain unchanged, so the badge cannot be
                            // clicked.
                            Modifier
                        }
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text("+$moreAvatars", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
