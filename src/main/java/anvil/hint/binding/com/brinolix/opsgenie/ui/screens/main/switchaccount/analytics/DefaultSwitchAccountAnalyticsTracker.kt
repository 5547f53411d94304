/*
 * Pairs DefaultSwitchAccountAnalyticsTracker with AuthScope through two KClass values that share a
 * name prefix, so the reference and its scope can be matched up.
 */
package anvil.hint.binding.com.brinolix.opsgenie.ui.screens.main.switchaccount.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.ui.screens.main.switchaccount.analytics.DefaultSwitchAccountAnalyticsTracker
import kotlin.reflect.KClass

/**
 * Internal visibility keeps this hint readable only inside the module that declares it.
 */
internal val com_brinolix_opsgenie_ui_screens_main_switchaccount_analytics_DefaultSwitchAccountAnalyticsTracker_reference: KClass<DefaultSwitchAccountAnalyticsTracker> =
    DefaultSwitchAccountAnalyticsTracker::class

internal val com_brinolix_opsgenie_ui_screens_main_switchaccount_analytics_DefaultSwitchAccountAnalyticsTracker_scope0: KClass<AuthScope> = AuthScope::class
