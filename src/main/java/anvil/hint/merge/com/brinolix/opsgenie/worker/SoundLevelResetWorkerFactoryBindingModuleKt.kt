/*
 * Points Anvil at SoundLevelResetWorkerFactoryBindingModule through _reference and at its AppScope
 * target through _scope0. The property names spell out the module's fully qualified name with
 * underscores, so each module's names must stay unique.
 */
@file:JvmName("SoundLevelResetWorkerFactoryBindingModuleKt")

package anvil.hint.merge.com.brinolix.opsgenie.worker

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.worker.SoundLevelResetWorkerFactoryBindingModule
import kotlin.reflect.KClass

public val com_brinolix_opsgenie_worker_SoundLevelResetWorkerFactoryBindingModule_reference:
    KClass<SoundLevelResetWorkerFactoryBindingModule> = SoundLevelResetWorkerFactoryBindingModule::class

public val com_brinolix_opsgenie_worker_SoundLevelResetWorkerFactoryBindingModule_scope0:
    KClass<AppScope> = AppScope::class
