/*
 * Holds the Anvil hint pair for DefaultDirectoryAnalyticsTracker: one property for the bound class
 * and one for the scope it is contributed to.
 */
package anvil.hint.binding.com.brinolix.opsgenie.ui.screens.main.directory.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.ui.screens.main.directory.analytics.DefaultDirectoryAnalyticsTracker
import kotlin.reflect.KClass

/**
 * Lets the merger load DefaultDirectoryAnalyticsTracker through its KClass without scanning the
 * class itself.
 */
public val com_brinolix_opsgenie_ui_screens_main_directory_analytics_DefaultDirectoryAnalyticsTracker_reference:
    KClass<DefaultDirectoryAnalyticsTracker> = DefaultDirectoryAnalyticsTracker::class

/**
 * Scope index zero names AuthScope as the scope for this contribution.
 */
public val com_brinolix_opsgenie_ui_screens_main_directory_analytics_DefaultDirectoryAnalyticsTracker_scope0:
    KClass<AuthScope> = AuthScope::class
