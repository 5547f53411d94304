/*
 * Links DefaultSideMenuAnalyticsTracker to AuthScope by keeping both class references in a hint
 * package, with matching property names that pair them.
 */
package anvil.hint.binding.com.brinolix.opsgenie.ui.screens.sidemenu.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.ui.screens.sidemenu.analytics.DefaultSideMenuAnalyticsTracker
import kotlin.reflect.KClass

/**
 * Renaming or moving the tracker class changes this encoded name.
 */
public val com_brinolix_opsgenie_ui_screens_sidemenu_analytics_DefaultSideMenuAnalyticsTracker_reference: KClass<DefaultSideMenuAnalyticsTracker> =
    DefaultSideMenuAnalyticsTracker::class

public val com_brinolix_opsgenie_ui_screens_sidemenu_analytics_DefaultSideMenuAnalyticsTracker_scope0: KClass<AuthScope> = AuthScope::class
