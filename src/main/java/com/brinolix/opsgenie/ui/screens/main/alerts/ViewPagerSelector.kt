/*
 * Returns the alerts screen's view pager from its view binding.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import com.brinolix.opsgenie.databinding.FragmentAlertsBinding
import com.brinolix.opsgenie.ui.common.widget.OGViewPager

/**
 * A stateless singleton, so it can be passed around as a function value.
 */
object ViewPagerSelector : (FragmentAlertsBinding) -> OGViewPager {
    override fun invoke(binding: FragmentAlertsBinding) : OGViewPager {
        return binding.viewPager
    }
}
