/*
 * Holds two top-level KClass properties that Anvil scans in this hint package. The _reference
 * value names NotificationChannelBackupWorkerFactoryBindingModule, and the _scope0 value names
 * AppScope, so the module joins that scope's merged component.
 */
@file:JvmName("NotificationChannelBackupWorkerFactoryBindingModuleKt")

package anvil.hint.merge.com.brinolix.opsgenie.worker

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.worker.NotificationChannelBackupWorkerFactoryBindingModule
import kotlin.reflect.KClass

public val com_brinolix_opsgenie_worker_NotificationChannelBackupWorkerFactoryBindingModule_reference:
    KClass<NotificationChannelBackupWorkerFactoryBindingModule> = NotificationChannelBackupWorkerFactoryBindingModule::class

public val com_brinolix_opsgenie_worker_NotificationChannelBackupWorkerFactoryBindingModule_scope0:
    KClass<AppScope> = AppScope::class
