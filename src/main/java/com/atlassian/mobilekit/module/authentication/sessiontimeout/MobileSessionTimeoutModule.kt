/*
 * Binds each session-timeout interface to its implementation for Dagger, and supplies the Android
 * services and stores those implementations need. Most provider methods return the injected
 * implementation as its interface, so Dagger builds that implementation through its own @Inject
 * constructor and the method only decides which type answers for the interface. A few methods
 * create objects directly: a SharedPreferenceStore, the system AlarmManager, a
 * NotificationManagerCompat, a DefaultTimeProvider, an ActivityTrackerImpl and the process
 * LifecycleOwner. Two interfaces have both an @Default and an unqualified binding, so an injection
 * site chooses between them by the qualifier it asks for.
 */
package com.atlassian.mobilekit.module.authentication.sessiontimeout

import android.app.AlarmManager
import android.app.Application
import android.content.Context

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerApi
import com.atlassian.mobilekit.idcore.tracker.ActivityTrackerImpl
import com.atlassian.mobilekit.module.authentication.contract.OAuthLoginContract
import com.atlassian.mobilekit.module.authentication.contract.OAuthLoginContractImpl
import com.atlassian.mobilekit.module.authentication.di.Default
import com.atlassian.mobilekit.module.authentication.initialize.Initialize
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionExpiredNotification
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionExpiredNotificationImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionTimeoutNotification
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.CancelSessionTimeoutNotificationImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.NotificationIdRepository
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.NotificationIdRepositoryImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionExpiredNotification
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionExpiredNotificationImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionTimeoutNotification
import com.atlassian.mobilekit.module.authentication.sessiontimeout.notification.ShowSessionTimeoutNotificationImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.IsAccountEligibleToBeNotifiedOfSessionTimeout
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MakeSessionTimeoutScreenIntent
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MakeSessionTimeoutScreenIntentImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MarkAccountAsNotified
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.MarkAccountAsNotifiedImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutLifecycleListener
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutLifecycleListenerImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenter
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenterContext
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenterContextImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.SessionTimeoutPresenterImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreen
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenForNextAccount
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenForNextAccountImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenFromLifecycle
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenFromLifecycleImpl
import com.atlassian.mobilekit.module.authentication.sessiontimeout.ui.ShowSessionTimeoutScreenImpl
import com.atlassian.mobilekit.module.datakit.PreferenceStore
import com.atlassian.mobilekit.module.datakit.preferencestore.SharedPreferenceStore
import com.atlassian.mobilekit.time.DefaultTimeProvider
import com.atlassian.mobilekit.time.TimeProvider

import dagger.Module
import dagger.Provides
import dagger.Reusable
import dagger.multibindings.IntoSet

import javax.inject.Singleton

/**
 * Every provider is open, so a subclass of this module can replace a single binding without
 * redeclaring the others.
 */
@Module
open class MobileSessionTimeoutModule {

    @Default
    @Provides
    open fun providesDefaultGetSessionTimeout(default: DefaultGetSessionTimeout): GetSessionTimeout = default

    @Provides
    open fun providesGetSessionTimeout(impl: GetSessionTimeoutImpl): GetSessionTimeout = impl

    @Provides
    open fun providesGetSessionTimeoutChanges(impl: GetSessionTimeoutEventsImpl): GetSessionTimeoutEvents = impl

    @Provides
    open fun providesScheduleSessionTimeoutNotifications(impl: ScheduleSessionTimeoutNotificationsImpl): ScheduleSessionTimeoutNotifications = impl

    @Provides
    open fun providesCancelSessionTimeoutAlarm(impl: CancelSessionTimeoutAlarmImpl): CancelSessionTimeoutAlarm = impl

    @Provides
    open fun providesScheduleSessionTimeoutAlarm(impl: ScheduleSessionTimeoutAlarmImpl): ScheduleSessionTimeoutAlarm = impl

    @Provides
    open fun providesMakeAlarmIntent(impl: MakeSessionTimeoutAlarmIntentImpl): MakeSessionTimeoutAlarmIntent = impl

    @Provides
    open fun providesGetSignedInAccounts(impl: GetSignedInAccountsImpl): GetSignedInAccounts = impl

    @Provides
    open fun provideSessionTimeoutAlarmRepository(impl: SessionTimeoutAlarmRepositoryImpl): SessionTimeoutAlarmRepository = impl

    @MobileSessionTimeout
    @Reusable
    @Provides
    open fun providesSessionTimeoutStore(context: Context): PreferenceStore {
        return SharedPreferenceStore(context, "session_timeout")
    }

    @Reusable
    @Provides
    open fun provideAlarmManager(context: Context): AlarmManager = context.getSystemService(AlarmManager::class.java)

    @IntoSet
    @Provides
    open fun providesInitializeMobileSessionTimeout(initialize: InitializeMobileSessionTimeout): Initialize {
        return initialize
    }

    /**
     * Unscoped, so each injection site gets a fresh NotificationManagerCompat wrapper around the
     * same context.
     */
    @Provides
    open fun provideNotificationManager(context: Context): NotificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * Unscoped, so each injection site gets its own DefaultTimeProvider instance.
     */
    @Provides
    open fun provideTimeProvider(): TimeProvider = DefaultTimeProvider()

    @Default
    @Provides
    open fun provideDefaultGetSessionTimeoutIntervals(
        impl: DefaultGetSessionTimeoutNotificationIntervals
    ): GetSessionTimeoutNotificationIntervals {
        return impl
    }

    @Provides
    open fun provideGetSessionTimeoutIntervals(
        impl: GetSessionTimeoutNotificationIntervalsImpl
    ): GetSessionTimeoutNotificationIntervals {
        return impl
    }

    @Provides
    open fun providesNotificationIdRepository(
        impl: NotificationIdRepositoryImpl
    ): NotificationIdRepository {
        return impl
    }

    @Provides
    open fun providesScheduleSessionExpiredAlarm(impl: ScheduleSessionExpiredAlarmImpl): ScheduleSessionExpiredAlarm = impl

    @Provides
    open fun providesMakeSessionExpiredAlarmIntent(impl: MakeSessionExpiredAlarmIntentImpl): MakeSessionExpiredAlarmIntent = impl

    @Provides
    open fun providesCancelSessionExpiredAlarm(impl: CancelSessionExpiredAlarmImpl): CancelSessionExpiredAlarm = impl

    @Provides
    open fun providesCancelSessionTimeoutNotification(impl: CancelSessionTimeoutNotificationImpl): CancelSessionTimeoutNotification = impl

    @Provides
    open fun providesCancelSessionExpiredNotification(impl: CancelSessionExpiredNotificationImpl): CancelSessionExpiredNotification = impl

    @Provides
    open fun providesShowSessionTimeoutNotification(impl: ShowSessionTimeoutNotificationImpl): ShowSessionTimeoutNotification = impl

    @Provides
    open fun providesShowSessionExpiredNotification(impl: ShowSessionExpiredNotificationImpl): ShowSessionExpiredNotification = impl

    @Provides
    open fun provideStickySessionTimeoutLifecycleListener(impl: SessionTimeoutLifecycleListenerImpl): SessionTimeoutLifecycleListener = impl

    @Singleton
    @Provides
    open fun provideActivityTrackerApi(context: Context): ActivityTrackerApi {
        return ActivityTrackerImpl(application = context.applicationContext as Application)
    }

    /**
     * ProcessLifecycleOwner reports the lifecycle of the whole app process rather than of one
     * activity. Observers attached to it therefore see the app as a whole moving between
     * foreground and background.
     */
    @Provides
    open fun provideLifecycleOwner(): LifecycleOwner = ProcessLifecycleOwner.get()

    @Singleton
    @Provides
    open fun provideShowSessionTimeoutScreenForNextAccount(impl: ShowSessionTimeoutScreenForNextAccountImpl): ShowSessionTimeoutScreenForNextAccount = impl

    @Provides
    open fun provideShowSessionTimeoutScreen(impl: ShowSessionTimeoutScreenImpl): ShowSessionTimeoutScreen = impl

    @Provides
    open fun provideIsAccountEligibleToBeNotifiedOfSessionTimeout(
        impl: IsAccountEligibleToBeNotifiedOfSessionTimeoutImpl
    ): IsAccountEligibleToBeNotifiedOfSessionTimeout = impl

    @Provides
    open fun provideMarkAccountAsNotified(
        impl: MarkAccountAsNotifiedImpl
    ): MarkAccountAsNotified = impl

    @Provides
    open fun provideShowSessionTimeoutScreenFromLifecycle(
        impl: ShowSessionTimeoutScreenFromLifecycleImpl
    ): ShowSessionTimeoutScreenFromLifecycle = impl

    @Provides
    open fun provideMakeSessionTimeoutScreenIntent(impl: MakeSessionTimeoutScreenIntentImpl): MakeSessionTimeoutScreenIntent = impl

    @Provides
    open fun provideOAuthLoginContract(impl: OAuthLoginContractImpl): OAuthLoginContract = impl

    /**
     * Binds OnSuccessfulReAuthImpl, which passes the account id on to implementations found
     * through ServiceLoader.
     */
    @Provides
    open fun provideOnSuccessfulReAuth(impl: OnSuccessfulReAuthImpl): OnSuccessfulReAuth = impl

    @Provides
    open fun provideSessionTimeoutPresenter(impl: SessionTimeoutPresenterImpl): SessionTimeoutPresenter = impl

    @Provides
    open fun provideSessionTimeoutContext(impl: SessionTimeoutPresenterContextImpl): SessionTimeoutPresenterContext = impl
}
