/*
 * Gives Anvil the class and scope for the DefaultIncidentsAnalyticsTracker binding, both as KClass
 * constants in the hint package.
 */
package anvil.hint.binding.com.brinolix.opsgenie.ui.screens.main.incidents.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.DefaultIncidentsAnalyticsTracker
import kotlin.reflect.KClass

/**
 * Refers to the incidents tracker implementation that the binding supplies.
 */
public val com_brinolix_opsgenie_ui_screens_main_incidents_analytics_DefaultIncidentsAnalyticsTracker_reference:
    KClass<DefaultIncidentsAnalyticsTracker> = DefaultIncidentsAnalyticsTracker::class

/**
 * Records AuthScope as the scope of this contributed binding, at scope index zero.
 */
public val com_brinolix_opsgenie_ui_screens_main_incidents_analytics_DefaultIncidentsAnalyticsTracker_scope0:
    KClass<AuthScope> = AuthScope::class
