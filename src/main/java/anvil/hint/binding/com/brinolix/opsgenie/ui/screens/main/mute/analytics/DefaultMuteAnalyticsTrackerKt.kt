/*
 * Lists DefaultMuteAnalyticsTracker and its AuthScope scope as KClass constants that Anvil reads
 * from the hint package when merging bindings.
 */
package anvil.hint.binding.com.brinolix.opsgenie.ui.screens.main.mute.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.ui.screens.main.mute.analytics.DefaultMuteAnalyticsTracker
import kotlin.reflect.KClass

/**
 * Class reference for the mute tracker whose binding is contributed.
 */
public val com_brinolix_opsgenie_ui_screens_main_mute_analytics_DefaultMuteAnalyticsTracker_reference: KClass<DefaultMuteAnalyticsTracker> =
    DefaultMuteAnalyticsTracker::class

/**
 * Binds the contribution to AuthScope components.
 */
public val com_brinolix_opsgenie_ui_screens_main_mute_analytics_DefaultMuteAnalyticsTracker_scope0: KClass<AuthScope> =
    AuthScope::class
