/*
 * Splits avatars into those drawn individually and the overflow remainder.
 */
package com.atlassian.mobilekit.module.atlaskit.components

internal data class AvatarDisplayableInfo(
    val displayableSubset: List<AvatarGroup.Item>,
    val extraAvatarCount: List<AvatarGroup.Item>
)
