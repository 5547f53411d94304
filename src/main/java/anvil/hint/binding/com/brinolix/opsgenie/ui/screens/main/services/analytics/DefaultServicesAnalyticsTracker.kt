/*
 * Publishes top-level class references in a hint package, pairing DefaultServicesAnalyticsTracker
 * with AuthScope so that a scan of this package finds the binding and its scope.
 */
package anvil.hint.binding.com.brinolix.opsgenie.ui.screens.main.services.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.ui.screens.main.services.analytics.DefaultServicesAnalyticsTracker
import kotlin.reflect.KClass

public val com_brinolix_opsgenie_ui_screens_main_services_analytics_DefaultServicesAnalyticsTracker_reference: KClass<DefaultServicesAnalyticsTracker> =
    DefaultServicesAnalyticsTracker::class

/**
 * The 0 suffix numbers the scope, and this binding names only AuthScope.
 */
public val com_brinolix_opsgenie_ui_screens_main_services_analytics_DefaultServicesAnalyticsTracker_scope0: KClass<AuthScope> = AuthScope::class
