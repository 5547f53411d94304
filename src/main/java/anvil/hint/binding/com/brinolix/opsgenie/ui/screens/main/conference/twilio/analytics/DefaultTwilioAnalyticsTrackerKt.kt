/*
 * Exposes DefaultTwilioAnalyticsTracker and its scope as top-level class references in the Anvil
 * hint binding package, where Anvil's component merging looks for contributed bindings.
 */
package anvil.hint.binding.com.brinolix.opsgenie.ui.screens.main.conference.twilio.analytics

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.analytics.DefaultTwilioAnalyticsTracker
import kotlin.reflect.KClass

/**
 * Names the class whose binding is contributed; the property name is its fully qualified name with
 * dots turned into underscores.
 */
public val com_brinolix_opsgenie_ui_screens_main_conference_twilio_analytics_DefaultTwilioAnalyticsTracker_reference: KClass<DefaultTwilioAnalyticsTracker> =
    DefaultTwilioAnalyticsTracker::class

/**
 * Ties the binding to AuthScope, so it is merged into components built for that scope.
 */
public val com_brinolix_opsgenie_ui_screens_main_conference_twilio_analytics_DefaultTwilioAnalyticsTracker_scope0: KClass<AuthScope> =
    AuthScope::class
