/*
 * Exposes DefaultSettingsAnalyticsTracker and AuthScope as paired KClass values, so tooling that
 * reads this package can link the tracker's binding to its scope.
 */
package anvil.hint.binding.com.brinolix.opsgenie.ui.screens.main.settings.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.ui.screens.main.settings.analytics.DefaultSettingsAnalyticsTracker
import kotlin.reflect.KClass

/**
 * The property name encodes the tracker's full package path, so it stays unique within this
 * package.
 */
public val com_brinolix_opsgenie_ui_screens_main_settings_analytics_DefaultSettingsAnalyticsTracker_reference: KClass<DefaultSettingsAnalyticsTracker> =
    DefaultSettingsAnalyticsTracker::class

public val com_brinolix_opsgenie_ui_screens_main_settings_analytics_DefaultSettingsAnalyticsTracker_scope0: KClass<AuthScope> = AuthScope::class
