/*
 * Splits an avatar list so that at most maxAvatarCount elements are shown, one of them standing
 * for the overflow.
 */
package com.atlassian.mobilekit.module.atlaskit.components

internal fun List<AvatarGroup.Item>.getDisplayableInformation(maxAvatarCount: Int): AvatarDisplayableInfo {
    // Example: 7 items with a maximum of 5 give 3 overflow, so 4 are shown; at 5 or fewer items
    // all are shown and the overflow is empty.
    val moreAvatarCloudCount = if (size > maxAvatarCount) 1 + size - maxAvatarCount else 0

    val displayableSubset: List<AvatarGroup.Item> = subList(0, size - moreAvatarCloudCount)
    val extraAvatarCount: List<AvatarGroup.Item> = subList(size - moreAvatarCloudCount, size)

    return AvatarDisplayableInfo(displayableSubset, extraAvatarCount)
}
