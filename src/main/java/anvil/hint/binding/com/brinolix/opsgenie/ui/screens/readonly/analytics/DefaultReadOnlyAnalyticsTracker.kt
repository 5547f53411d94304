/*
 * Records that DefaultReadOnlyAnalyticsTracker binds in AppScope, not AuthScope, by storing both
 * class references under one shared name prefix.
 */
package anvil.hint.binding.com.brinolix.opsgenie.ui.screens.readonly.analytics

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.ui.screens.readonly.analytics.DefaultReadOnlyAnalyticsTracker
import kotlin.reflect.KClass

public val com_brinolix_opsgenie_ui_screens_readonly_analytics_DefaultReadOnlyAnalyticsTracker_reference: KClass<DefaultReadOnlyAnalyticsTracker> =
    DefaultReadOnlyAnalyticsTracker::class

/**
 * AppScope here places this binding outside the authenticated scope.
 */
public val com_brinolix_opsgenie_ui_screens_readonly_analytics_DefaultReadOnlyAnalyticsTracker_scope0: KClass<AppScope> = AppScope::class
