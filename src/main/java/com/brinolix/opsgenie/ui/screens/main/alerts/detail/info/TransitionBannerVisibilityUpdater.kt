/*
 * Shows the transition banner when the flag is true. Otherwise it sets GONE, so the banner takes
 * no layout space.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import android.view.View
import com.brinolix.opsgenie.ui.common.widget.TransitionBanner

@Suppress("ClassName")
internal object TransitionBannerVisibilityUpdater : (TransitionBanner, Boolean) -> Unit {

  override operator fun invoke(banner: TransitionBanner, isVisible: Boolean) {
    banner.visibility = if (isVisible) View.VISIBLE else View.GONE
  }
}
