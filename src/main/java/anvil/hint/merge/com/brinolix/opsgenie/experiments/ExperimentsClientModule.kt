/*
 * Pairs ExperimentsClientModule with AppScope so Anvil merges it into app-scoped components.
 */
package anvil.hint.merge.com.brinolix.opsgenie.experiments

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.experiments.ExperimentsClientModule
import kotlin.reflect.KClass

val com_brinolix_opsgenie_experiments_ExperimentsClientModule_reference: KClass<ExperimentsClientModule> = ExperimentsClientModule::class

/**
 * This is the one scope declared for the module.
 */
val com_brinolix_opsgenie_experiments_ExperimentsClientModule_scope0: KClass<AppScope> = AppScope::class
