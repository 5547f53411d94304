/*
 * Records DefaultProfileAnalyticsTracker and AuthScope as hint constants, so Anvil can place that
 * class's binding in AuthScope components.
 */
package anvil.hint.binding.com.brinolix.opsgenie.ui.screens.main.myprofile.profile.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.analytics.DefaultProfileAnalyticsTracker
import kotlin.reflect.KClass

/**
 * Class reference for the nested profile tracker, named after its full package path.
 */
public val com_brinolix_opsgenie_ui_screens_main_myprofile_profile_analytics_DefaultProfileAnalyticsTracker_reference:
    KClass<DefaultProfileAnalyticsTracker> = DefaultProfileAnalyticsTracker::class

/**
 * Scope entry zero; the binding is contributed to AuthScope.
 */
public val com_brinolix_opsgenie_ui_screens_main_myprofile_profile_analytics_DefaultProfileAnalyticsTracker_scope0:
    KClass<AuthScope> = AuthScope::class
