/*
 * Closed set of user interactions: a carousel swipe with its position, and two clicks.
 */
package com.atlassian.mobilekit.module.authentication.fragment

sealed interface UserInteractionType {
    data class CarouselSwipe(val position: Int) : UserInteractionType
    object PrivacyPolicyClick : UserInteractionType
    object UserNoticeClick : UserInteractionType
}
