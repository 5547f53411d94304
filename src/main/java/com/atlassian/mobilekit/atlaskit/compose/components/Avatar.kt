/*
 * Draws a circular, asynchronously loaded avatar image with an optional ring border and at most
 * one badge icon in a corner. Avatar turns the AvatarSize into dp for layout and into whole pixels
 * for the image request, so the loader is asked for a square image of the size actually shown. A
 * status badge takes precedence over a presence badge: if both are passed, only the status is
 * drawn. The placeholder and badge drawables each have a light and a dark variant, chosen by the
 * system dark-theme setting.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.atlassian.mobilekit.atlaskit.compose.theme.LocalAdsTokens
import com.atlassian.mobilekit.datakit.imageloader.CacheStrategy
import com.atlassian.mobilekit.datakit.imageloader.DiskStrategy
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.ImageSignature
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Size
import com.atlassian.mobilekit.module.atlaskit.compose.R

/**
 * Width of the border ring in dp. The same value is also used as inner padding, so the image sits
 * inside the ring rather than under it.
 */
internal const val DEFAULT_BORDER_SIZE = 2

/**
 * Renders [Avatar] component.
 *
 * Placeholder is set for items.
 *
 * @param model [ImageModel] of image to be loaded.
 * @param modifier the [Modifier] to be applied to this Avatar
 * @param size [AvatarSize]
 * @param border draws a circular border around the avatar
 * @param status [AvatarStatus] overlays the status on top of Avatar
 * @param presence [AvatarPresence] overlays the presence on top of Avatar
 */
@Composable
fun Avatar(
    model: ImageModel,
    contentDescription: String?,
    size: AvatarSize,
    modifier: Modifier = Modifier,
    border: Boolean = false,
    context: Context = LocalContext.current,
    cacheStrategy: CacheStrategy = CacheStrategy(DiskStrategy.All),
    status: AvatarStatus? = null,
    presence: AvatarPresence? = null,
    signature: ImageSignature? = null,
    zIndex: Float? = null
) {
    val isDarkTheme = isSystemInDarkTheme()

    val borderColor = LocalAdsTokens.current.surface.overlay

    val imageSize = size.toDp()

    // Rounded down to whole pixels for the loader, e.g. Medium is 32dp, which at density 2.0 gives
    // 64 px and a 64x64 request.
    val imageSizePx = with(LocalDensity.current) { imageSize.toPx().toInt() }

    // The z-index goes on the outer Box rather than on the image, so the badges are raised
    // together with the image.
    val containerModifier = if (zIndex != null) {
        Modifier.zIndex(zIndex)
    } else {
        Modifier
    }

    // Order matters. The caller's modifier comes first, then a fixed size and a circular clip.
    // When border is set, the border is drawn before the padding, and the padding then shrinks the
    // image area by 2dp on each side so the ring stays visible.
    val avatarModifier = modifier
        .size(imageSize)
        .clip(CircleShape)
        .then(if (border) Modifier
            .border(DEFAULT_BORDER_SIZE.dp, borderColor, CircleShape)
            .padding(DEFAULT_BORDER_SIZE.dp) else
            Modifier)

    Box(modifier = containerModifier) {
        AsyncImage(
            model = model,
            contentDescription = contentDescription,
            modifier = avatarModifier,
            context = context,
            placeholder =             Placeholder.FromResource(
                if (isDarkTheme) R.drawable.ads_avatar_placeholder_dark else R.drawable.ads_avatar_placeholder
            ),
            size = Size.Modified(imageSizePx, imageSizePx),
            cacheStrategy = cacheStrategy,
            signature = signature
        )

        // Status is checked first, so a presence value is ignored whenever a status is also given.
        // Status sits top-right and presence bottom-right.
        if (status != null) {
            Image(
                painter = painterResource(id = status.toImageResources()),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .size(size.toStatusDp())
            )
        } else if (presence != null) {
            Image(
                painter = painterResource(id = presence.toImageResources()),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(size.toStatusDp())
            )
        }
    }
}

/**
 * Gives the side length of the avatar. Custom passes its own dp through unchanged, so any
 * non-preset size goes here.
 */
fun AvatarSize.toDp() = when (this) {
    AvatarSize.SmallX -> 16.dp
    AvatarSize.Small -> 24.dp
    AvatarSize.Medium -> 32.dp
    AvatarSize.Large -> 40.dp
    AvatarSize.LargeX -> 96.dp
    AvatarSize.LargeXX -> 128.dp
    is AvatarSize.Custom -> this.size
}

/**
 * Gives the badge side length. It grows with the preset avatar sizes, but Custom always gets 14dp
 * whatever its own size.
 */
private fun AvatarSize.toStatusDp() = when (this) {
    AvatarSize.SmallX -> 12.dp
    AvatarSize.Small -> 12.dp
    AvatarSize.Medium -> 14.dp
    AvatarSize.Large -> 16.dp
    AvatarSize.LargeX -> 18.dp
    AvatarSize.LargeXX -> 18.dp
    is AvatarSize.Custom -> 14.dp
}

@DrawableRes
@Composable
private fun AvatarStatus.toImageResources(): Int {
    // This reads the theme setting, which is a composable call, and that is why the function must
    // be @Composable.
    val isDarkTheme = isSystemInDarkTheme()
    return when (this) {
        AvatarStatus.APPROVED -> if (isDarkTheme) R.drawable.ads_avatar_status_approved_dark else R.drawable.ads_avatar_status_approved
        AvatarStatus.DECLINED -> if (isDarkTheme) R.drawable.ads_avatar_status_declined_dark else R.drawable.ads_avatar_status_declined
        AvatarStatus.LOCKED -> if (isDarkTheme) R.drawable.ads_avatar_status_locked_dark else R.drawable.ads_avatar_status_locked
    }
}

@Composable
@DrawableRes
private fun AvatarPresence.toImageResources(): Int {
    // Same as the status mapping: each presence value has a light drawable and a dark one.
    val isDarkTheme = isSystemInDarkTheme()
    return when (this) {
        AvatarPresence.ONLINE -> if (isDarkTheme) R.drawable.ads_avatar_presence_online_dark else R.drawable.ads_avatar_presence_online
        AvatarPresence.OFFLINE -> if (isDarkTheme) R.drawable.ads_avatar_presence_offline_dark else R.drawable.ads_avatar_presence_offline
        AvatarPresence.BUSY -> if (isDarkTheme) R.drawable.ads_avatar_presence_busy_dark else R.drawable.ads_avatar_presence_busy
        AvatarPresence.FOCUS -> if (isDarkTheme) R.drawable.ads_avatar_presence_focus_dark else R.drawable.ads_avatar_presence_focus
    }
}
