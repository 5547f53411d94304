/*
 * Picks the help call-to-action for a login screen. When the disable experiment is on, it returns
 * a no-op version. Otherwise it builds a DefaultHelpCallToAction over the shared HelpState and the
 * config's help settings, with a presenter that logs the shown event and opens the help sheet on
 * the given FragmentManager.
 */
package com.atlassian.mobilekit.module.authentication.help

import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.DisableHelpCtaExperiment
import javax.inject.Inject

@OpenClassDebug
class HelpCallToActionFactory @Inject constructor(
    private val helpState: HelpState,
    private val authConfig: AuthConfig,
    private val authAnalytics: AuthAnalytics,
    private val disableHelpCtaExperiment: DisableHelpCtaExperiment
) {

    fun build(fragmentManager: FragmentManager): HelpCallToAction {
        return if (disableHelpCtaExperiment.isEnabled()) {
            NoOpHelpCallToAction()
        } else {
            DefaultHelpCallToAction(
                helpState,
                authConfig.helpConfig,
                {
                    // The shown event is logged even when a sheet with that tag is already present
                    // and showIfNeeded adds nothing.
                    authAnalytics.trackPlatformEvent(GASAuthEvents.loginHelpShown)
                    HelpBottomSheetDialog.showIfNeeded(fragmentManager)
                }
            )
        }
    }
}
