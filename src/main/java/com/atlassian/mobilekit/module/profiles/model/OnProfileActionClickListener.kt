package com.atlassian.mobilekit.module.profiles.model

import androidx.annotation.IdRes
import com.atlassian.mobilekit.module.directory.model.Profile

/**
 * Listener for click events on profile action buttons.
 */
interface OnProfileActionClickListener {

    /**
     * This method is called when one of the buttons is clicked. It is up to the caller to decide how to respond
     * to each particular button type identified by actionResId param.
     *
     * @param actionResId Action resource ID
     * @param profile Profile that user wants to interact with
     */
    fun onProfileActionClicked(@IdRes actionResId: Int, profile: Profile?)

    /**
     * Override this method to exclude selected button from being displayed in the view.
     *
     * @param actionResId Action resource ID
     * @param profile Profile that user wants to interact with
     * @return <code>true</code> if a button should be displayed.
     */
    fun isActionVisible(@IdRes actionResId: Int, profile: Profile) = true
}
