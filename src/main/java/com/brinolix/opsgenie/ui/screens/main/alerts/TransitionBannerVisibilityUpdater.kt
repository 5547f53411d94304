/*
 * Shows the banner when the selected flag is true and hides it otherwise.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import androidx.core.view.isVisible
import com.brinolix.opsgenie.ui.common.widget.TransitionBanner

object TransitionBannerVisibilityUpdater : (TransitionBanner, Boolean) -> Unit {
    override fun invoke(banner: TransitionBanner, isShown: Boolean) {
        // Setting false makes the view GONE, so the banner takes up no layout space.
        banner.isVisible = isShown
    }

}
