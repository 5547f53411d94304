/*
 * Publishes DefaultDashboardAnalyticsTracker and AuthScope as class references in the hint
 * package, so Anvil can match the contributed binding to its scope during merging.
 */
package anvil.hint.binding.com.brinolix.opsgenie.ui.screens.main.dashboard.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.ui.screens.main.dashboard.analytics.DefaultDashboardAnalyticsTracker
import kotlin.reflect.KClass

/**
 * The reference points at the contributed implementation class; its name must match the class's
 * qualified name.
 */
public val com_brinolix_opsgenie_ui_screens_main_dashboard_analytics_DefaultDashboardAnalyticsTracker_reference:
    KClass<DefaultDashboardAnalyticsTracker> = DefaultDashboardAnalyticsTracker::class

/**
 * The first scope entry records AuthScope as the scope this binding targets.
 */
public val com_brinolix_opsgenie_ui_screens_main_dashboard_analytics_DefaultDashboardAnalyticsTracker_scope0:
    KClass<AuthScope> = AuthScope::class
