package com.atlassian.mobilekit.module.profiles

import androidx.fragment.app.FragmentActivity

/**
 * Callers pass the activity that will host the card.
 */
interface ProfileCardApi {
    /**
     * Start displaying the profile card from the given activity.
     * @param activity
     */
    fun startDisplay(activity: FragmentActivity)
}
