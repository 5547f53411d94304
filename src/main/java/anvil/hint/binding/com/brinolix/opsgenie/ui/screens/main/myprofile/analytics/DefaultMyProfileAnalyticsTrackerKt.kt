/*
 * Supplies Anvil's hint entries for DefaultMyProfileAnalyticsTracker, pairing the class with the
 * scope its binding is contributed to.
 */
package anvil.hint.binding.com.brinolix.opsgenie.ui.screens.main.myprofile.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.DefaultMyProfileAnalyticsTracker
import kotlin.reflect.KClass

/**
 * Points at the profile tracker implementation; the name spells out its package path with
 * underscores.
 */
public val com_brinolix_opsgenie_ui_screens_main_myprofile_analytics_DefaultMyProfileAnalyticsTracker_reference:
    KClass<DefaultMyProfileAnalyticsTracker> = DefaultMyProfileAnalyticsTracker::class

/**
 * AuthScope, at scope index zero, is the scope this binding joins.
 */
public val com_brinolix_opsgenie_ui_screens_main_myprofile_analytics_DefaultMyProfileAnalyticsTracker_scope0:
    KClass<AuthScope> = AuthScope::class
