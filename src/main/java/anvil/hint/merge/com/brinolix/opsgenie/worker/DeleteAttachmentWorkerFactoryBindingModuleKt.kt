/*
 * Exposes two top-level KClass values that Anvil reads when merging components: one names
 * DeleteAttachmentWorkerFactoryBindingModule and the other names AppScope, the scope that module
 * joins.
 */
@file:JvmName("DeleteAttachmentWorkerFactoryBindingModuleKt")

package anvil.hint.merge.com.brinolix.opsgenie.worker

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.worker.DeleteAttachmentWorkerFactoryBindingModule
import kotlin.reflect.KClass

public val com_brinolix_opsgenie_worker_DeleteAttachmentWorkerFactoryBindingModule_reference:
    KClass<DeleteAttachmentWorkerFactoryBindingModule> = DeleteAttachmentWorkerFactoryBindingModule::class

public val com_brinolix_opsgenie_worker_DeleteAttachmentWorkerFactoryBindingModule_scope0:
    KClass<AppScope> = AppScope::class
