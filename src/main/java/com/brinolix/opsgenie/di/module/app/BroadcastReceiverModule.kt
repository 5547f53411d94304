/*
 * Registers Dagger-Android injectors for the app's broadcast receivers in AppScope. For each
 * method, Dagger generates a subcomponent that injects that receiver type.
 */
package com.brinolix.opsgenie.di.module.app

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.di.scope.BroadcastReceiverScope
import com.brinolix.opsgenie.download.FileDownloadManagerReceiver
import com.brinolix.opsgenie.notification.receiver.NotificationActionReceiver
import com.brinolix.opsgenie.notification.receiver.NotificationDismissReceiver
import com.brinolix.opsgenie.receiver.AppUpdatedReceiver
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.android.ContributesAndroidInjector

@ContributesTo(AppScope::class)
@Module
abstract class BroadcastReceiverModule {

    /**
     * Each receiver gets its own BroadcastReceiverScope subcomponent, so receiver-scoped bindings
     * are shared only within one injection. A new receiver needs its own method here to get an
     * injector.
     */
    @BroadcastReceiverScope
    @ContributesAndroidInjector
    abstract fun notificationActionReceiver(): NotificationActionReceiver

    @BroadcastReceiverScope
    @ContributesAndroidInjector
    abstract fun notificationDismissReceiver(): NotificationDismissReceiver

    @BroadcastReceiverScope
    @ContributesAndroidInjector
    abstract fun appUpdatedReceiver(): AppUpdatedReceiver

    @BroadcastReceiverScope
    @ContributesAndroidInjector
    abstract fun fileDownloadManagerReceiver(): FileDownloadManagerReceiver
}
