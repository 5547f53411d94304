/*
 * Registers DefaultIncidentActionsController with Anvil through a class reference and a scope
 * reference, so its binding can be merged into AuthScope components.
 */
package anvil.hint.binding.com.brinolix.opsgenie.ui.screens.main.incidents.actions

import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.DefaultIncidentActionsController
import kotlin.reflect.KClass

/**
 * Identifies the controller class being bound; the underscored name mirrors its package and class
 * name.
 */
public val com_brinolix_opsgenie_ui_screens_main_incidents_actions_DefaultIncidentActionsController_reference:
    KClass<DefaultIncidentActionsController> = DefaultIncidentActionsController::class

/**
 * Marks AuthScope as the component scope that receives this binding.
 */
public val com_brinolix_opsgenie_ui_screens_main_incidents_actions_DefaultIncidentActionsController_scope0:
    KClass<AuthScope> = AuthScope::class
