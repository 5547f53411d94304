/*
 * Draws small labelled tags in Compose from theme color tokens. The overload that takes a TagType
 * turns the type into a container and content color pair with getTagColors, then hands every
 * argument to the overload that takes colors. That overload draws a surface holding an optional
 * leading icon, one line of text and an optional delete button. Passing onLinkClick makes the
 * whole tag clickable and switches its text to a blue accent token. The preview renders one
 * linked, transparent Standard tag above a rounded tag for every other type.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Face
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.atlaskit.compose.theme.LocalAdsTokens

@Composable
fun Tag(
    text: String,
    tagType: TagType,
    modifier: Modifier = Modifier,
    iconContentDescription: String? = null,
    onLinkClick: (() -> Unit)? = null,
    icon: ImageVector? = null,
    onDeleteClick: (() -> Unit)? = null,
    isRounded: Boolean = false,
    isTransparent: Boolean = false,
) {
    // Relies on TagColors destructuring in container-then-content order; if its component order
    // changed, the two colors would swap.
    val (containerColor, contentColor) = getTagColors(tagType)

    // Arguments go by name because icon and onDeleteClick are declared in a different order in the
    // two overloads.
    Tag(
        text = text,
        containerColor = containerColor,
        contentColor = contentColor,
        modifier = modifier,
        iconContentDescription = iconContentDescription,
        onLinkClick = onLinkClick,
        onDeleteClick = onDeleteClick,
        icon = icon,
        isRounded = isRounded,
        isTransparent = isTransparent,
    )
}

/**
 * Takes raw colors, so callers can bypass the TagType palette. A null onLinkClick or onDeleteClick
 * leaves that behavior out entirely rather than adding an inert handler.
 */
@Composable
fun Tag(
    text: String,
    containerColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    iconContentDescription: String? = null,
    onLinkClick: (() -> Unit)? = null,
    onDeleteClick: (() -> Unit)? = null,
    icon: ImageVector? = null,
    isRounded: Boolean = false,
    isTransparent: Boolean = false,

) {
    // A link always uses the blue accent for its text, whatever contentColor was passed. For
    // example, a Red tag with onLinkClick shows blue text on a red container.
    val textColor = if (onLinkClick == null) contentColor else LocalAdsTokens.current.backgroundAccent.blueBolder
    // The same shape is used for the surface and for the click clip, so the ripple follows the
    // rounded corners.
    val shape: Shape = if (isRounded) CircleShape else RoundedCornerShape(4.dp)
    // copy sets alpha outright rather than scaling it, so a container color already at 0.5 alpha
    // becomes 0.1. Only the container fades; the text and icons keep full opacity.
    val alpha = if (isTransparent) 0.1f else 1f

    // The caller's modifier comes first. Clipping before clickable keeps the press feedback inside
    // the tag shape, and without a link nothing is added.
    Surface(
        modifier = modifier
            .then(
                if (onLinkClick != null) Modifier.clip(shape).clickable { onLinkClick() } else Modifier,
            ),
        shape = shape,
        color = containerColor.copy(alpha = alpha),
    ) {
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 4.dp,
                    vertical = 2.dp,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {
            // With no icon, the text becomes the first child. Its 2dp start padding still applies,
            // inside the Row's own 4dp horizontal padding.
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = iconContentDescription,
                    modifier = Modifier.size(24.dp),
                )
            }

            // The tag stays one line tall, and long text is cut with an ellipsis when the parent
            // limits the width.
            Text(
                text = text,
                modifier = Modifier.padding(start = 2.dp),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )

            // Padding comes before size, so the button takes 17dp in the row while its content
            // area is 13dp.
            if (onDeleteClick != null) {
                IconButton(
                    onClick = { onDeleteClick() },
                    modifier = Modifier
                        .padding(2.dp)
                        .size(13.dp),
                ) {
                    // An unspecified tint draws the vector's own colors instead of the surrounding
                    // content color.
                    Icon(
                        imageVector = Icons.Rounded.Close,
                        contentDescription = "Remove",
                        tint = Color.Unspecified,
                    )
                }
            }
        }
    }
}

/**
 * Composable only because it reads LocalAdsTokens.current. As an expression, the when must cover
 * every TagType, so a new type needs a branch here. Colored base types pair a Subtle background
 * with Bolder text; Light types pair a Subtler background with plain accent text.
 */
@Composable
private fun getTagColors(type: TagType): TagColors =
    when (type) {
        // Standard is the only branch that uses neutral and primary tokens instead of an accent
        // hue.
        TagType.Standard ->
            TagColors(
                container = LocalAdsTokens.current.background.neutral,
                content = LocalAdsTokens.current.text.primary,
            )
        TagType.Blue ->
            TagColors(
                container = LocalAdsTokens.current.backgroundAccent.blueSubtle,
                content = LocalAdsTokens.current.text.accentBlueBolder,
            )
        TagType.Green ->
            TagColors(
                container = LocalAdsTokens.current.backgroundAccent.greenSubtle,
                content = LocalAdsTokens.current.text.accentGreenBolder,
            )
        TagType.Teal ->
            TagColors(
                container = LocalAdsTokens.current.backgroundAccent.tealSubtle,
                content = LocalAdsTokens.current.text.accentTealBolder,
            )
        TagType.Purple ->
            TagColors(
                container = LocalAdsTokens.current.backgroundAccent.purpleSubtle,
                content = LocalAdsTokens.current.text.accentPurpleBolder,
            )
        TagType.Red ->
            TagColors(
                container = LocalAdsTokens.current.backgroundAccent.redSubtle,
                content = LocalAdsTokens.current.text.accentRedBolder,
            )
        TagType.Yellow ->
            TagColors(
                container = LocalAdsTokens.current.backgroundAccent.yellowSubtle,
                content = LocalAdsTokens.current.text.accentYellowBolder,
            )
        TagType.Gray ->
            TagColors(
                container = LocalAdsTokens.current.backgroundAccent.graySubtle,
                content = LocalAdsTokens.current.text.accentGrayBolder,
            )

        // Light subtle tags
        TagType.GreenLight ->
            TagColors(
                container = LocalAdsTokens.current.backgroundAccent.greenSubtler,
                content = LocalAdsTokens.current.text.accentGreen,
            )
        TagType.TealLight ->
            TagColors(
                container = LocalAdsTokens.current.backgroundAccent.tealSubtler,
                content = LocalAdsTokens.current.text.accentTeal,
            )
        TagType.BlueLight ->
            TagColors(
                container = LocalAdsTokens.current.backgroundAccent.blueSubtler,
                content = LocalAdsTokens.current.text.accentBlue,
            )
        TagType.PurpleLight ->
            TagColors(
                container = LocalAdsTokens.current.backgroundAccent.purpleSubtler,
                content = LocalAdsTokens.current.text.accentPurple,
            )
        TagType.RedLight ->
            TagColors(
                container = LocalAdsTokens.current.backgroundAccent.redSubtler,
                content = LocalAdsTokens.current.text.accentRed,
            )
        TagType.YellowLight ->
            TagColors(
                container = LocalAdsTokens.current.backgroundAccent.yellowSubtler,
                content = LocalAdsTokens.current.text.accentYellow,
            )
        TagType.GrayLight ->
            TagColors(
                container = LocalAdsTokens.current.backgroundAccent.graySubtler,
                content = LocalAdsTokens.current.text.accentGray,
            )
    }

/**
 * Wraps the content in AdsTheme so that LocalAdsTokens resolves while the preview renders.
 */
@Preview(showBackground = true)
@Composable
fun TagPreview() {
    AdsTheme {
        Column {
            // Turns on link, icon, delete and transparency together, so the blue link text, the
            // faded container and both icons show in one tag.
            Tag(
                text = "Standard",
                tagType = TagType.Standard,
                onLinkClick = { },
                icon = Icons.Rounded.Face,
                onDeleteClick = { },
                isTransparent = true,
            )

            // Separates the combined example from the per-type list below.
            Spacer(modifier = Modifier.height(16.dp))

            // Iterates in the declaration order of TagType and labels each tag with the constant's
            // name.
            TagType.values().forEach {
                // Standard is left out here because the tag above already shows it.
                if (it != TagType.Standard) {
                    Tag(
                        text = it.name,
                        tagType = it,
                        isRounded = true,
                    )
                }
            }
        }
    }
}
