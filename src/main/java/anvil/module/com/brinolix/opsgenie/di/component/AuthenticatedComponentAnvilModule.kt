/*
 * Maps the interfaces used by data, domain and screen code to concrete classes inside the graph
 * for AuthScope, so a class that injects an interface gets the paired implementation. Each
 * abstract @Binds method takes the implementation as its only parameter and returns the interface.
 * Dagger reads only the signature and never calls the method: it meets requests for the return
 * type with whatever it builds for the parameter type. Anvil merges the module into the component
 * that merges AuthScope, so no component lists it by hand. The bindings hold no state, and their
 * order has no effect.
 */
package anvil.module.com.brinolix.opsgenie.di.component

import com.brinolix.opsgenie.authentication.DefaultLocalUserProvider
import com.brinolix.opsgenie.authentication.LocalUserProvider
import com.brinolix.opsgenie.base.di.anvil.AuthScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.error.UserErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.DefaultOpsgenieUserTracker
import com.brinolix.opsgenie.base.external.logging.tracking.OpsgenieUserTracker
import com.brinolix.opsgenie.data.remote.interceptor.ouath.DefaultOAuthTokenErrorHandler
import com.brinolix.opsgenie.data.remote.interceptor.ouath.OAuthTokenErrorHandler
import com.brinolix.opsgenie.data.repository.AlertDataRepository
import com.brinolix.opsgenie.data.repository.AnnouncementDataRepository
import com.brinolix.opsgenie.data.repository.AutomationDataRepository
import com.brinolix.opsgenie.data.repository.ConferenceDataRepository
import com.brinolix.opsgenie.data.repository.ConfigDataRepository
import com.brinolix.opsgenie.data.repository.DashboardDataRepository
import com.brinolix.opsgenie.data.repository.EntityRelationDataRepository
import com.brinolix.opsgenie.data.repository.EscalationDataRepository
import com.brinolix.opsgenie.data.repository.IncidentDataRepository
import com.brinolix.opsgenie.data.repository.IncidentTimelineDataRepository
import com.brinolix.opsgenie.data.repository.JiraDataRepository
import com.brinolix.opsgenie.data.repository.MobileSettingsDataRepository
import com.brinolix.opsgenie.data.repository.PostmortemDataRepository
import com.brinolix.opsgenie.data.repository.PushNotificationDataRepository
import com.brinolix.opsgenie.data.repository.QuietHoursDataRepository
import com.brinolix.opsgenie.data.repository.ReadOnlyModeDataRepository
import com.brinolix.opsgenie.data.repository.SavedSearchDataRepository
import com.brinolix.opsgenie.data.repository.ScheduleDataRepository
import com.brinolix.opsgenie.data.repository.SecurityDataRepository
import com.brinolix.opsgenie.data.repository.ServiceDataRepository
import com.brinolix.opsgenie.data.repository.TeamDataRepository
import com.brinolix.opsgenie.data.repository.UserDataRepository
import com.brinolix.opsgenie.domain.manager.UserRightManager
import com.brinolix.opsgenie.domain.manager.UserRightManagerImpl
import com.brinolix.opsgenie.domain.repository.AlertRepository
import com.brinolix.opsgenie.domain.repository.AnnouncementRepository
import com.brinolix.opsgenie.domain.repository.AutomationRepository
import com.brinolix.opsgenie.domain.repository.ConferenceRepository
import com.brinolix.opsgenie.domain.repository.ConfigRepository
import com.brinolix.opsgenie.domain.repository.DashboardRepository
import com.brinolix.opsgenie.domain.repository.EntityRelationRepository
import com.brinolix.opsgenie.domain.repository.EscalationRepository
import com.brinolix.opsgenie.domain.repository.IncidentRepository
import com.brinolix.opsgenie.domain.repository.IncidentTimelineRepository
import com.brinolix.opsgenie.domain.repository.JiraRepository
import com.brinolix.opsgenie.domain.repository.MobileSettingsRepository
import com.brinolix.opsgenie.domain.repository.PostmortemRepository
import com.brinolix.opsgenie.domain.repository.PushNotificationRepository
import com.brinolix.opsgenie.domain.repository.QuietHoursRepository
import com.brinolix.opsgenie.domain.repository.ReadOnlyModeRepository
import com.brinolix.opsgenie.domain.repository.SavedSearchRepository
import com.brinolix.opsgenie.domain.repository.ScheduleRepository
import com.brinolix.opsgenie.domain.repository.SecurityRepository
import com.brinolix.opsgenie.domain.repository.ServiceRepository
import com.brinolix.opsgenie.domain.repository.TeamRepository
import com.brinolix.opsgenie.domain.repository.UserRepository
import com.brinolix.opsgenie.domain.util.AlertActionFilter
import com.brinolix.opsgenie.domain.util.DefaultAlertActionFilter
import com.brinolix.opsgenie.domain.util.DefaultIncidentActionFilter
import com.brinolix.opsgenie.domain.util.IncidentActionFilter
import com.brinolix.opsgenie.featureflag.migration.DefaultMigrationConfigProvider
import com.brinolix.opsgenie.featureflag.migration.MigrationConfigProvider
import com.brinolix.opsgenie.featureflag.transition.DefaultTransitionConfigProvider
import com.brinolix.opsgenie.featureflag.transition.TransitionConfigProvider
import com.brinolix.opsgenie.ui.screens.login.LoginRealmCheckerConfigProvider
import com.brinolix.opsgenie.ui.screens.login.RealmCheckerConfigProvider
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.AlertActionsController
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.DefaultAlertActionsController
import com.brinolix.opsgenie.ui.screens.main.alerts.common.AlertsAnalyticTracker
import com.brinolix.opsgenie.ui.screens.main.alerts.common.DefaultAlertsAnalyticTracker
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics.AlertDetailAnalyticTracker
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.analytics.DefaultAlertDetailAnalyticTracker
import com.brinolix.opsgenie.ui.screens.main.announcements.analytics.AnnouncementsAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.announcements.analytics.DefaultAnnouncementsAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.DefaultIccSetupAnalyticTracker
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.analytics.IccSetupAnalyticTracker
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.analytics.DefaultTwilioAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.conference.twilio.analytics.TwilioAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.dashboard.analytics.DashboardAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.dashboard.analytics.DefaultDashboardAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.directory.analytics.DefaultDirectoryAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.directory.analytics.DirectoryAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.DefaultIncidentActionsController
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.IncidentActionsController
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.DefaultIncidentsAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.incidents.analytics.IncidentsAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.mute.analytics.DefaultMuteAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.mute.analytics.MuteAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.DefaultMyProfileAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.myprofile.analytics.MyProfileAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.analytics.DefaultProfileAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.analytics.ProfileAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.services.analytics.DefaultServicesAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.services.analytics.ServicesAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.settings.analytics.DefaultSettingsAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.settings.analytics.SettingsAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.switchaccount.analytics.DefaultSwitchAccountAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.main.switchaccount.analytics.SwitchAccountAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.sidemenu.analytics.DefaultSideMenuAnalyticsTracker
import com.brinolix.opsgenie.ui.screens.sidemenu.analytics.SideMenuAnalyticsTracker
import com.squareup.anvil.annotations.ContributesTo

import dagger.Binds
import dagger.Module

@ContributesTo(AuthScope::class)
@Module
abstract class AuthenticatedComponentAnvilModule {
    @Binds
    abstract fun bindUserRepository(impl: UserDataRepository): UserRepository

    @Binds
    abstract fun bindTeamRepository(impl: TeamDataRepository): TeamRepository

    /**
     * Domain-package interfaces such as ServiceRepository are met here by data-package classes.
     * Code that injects the interface compiles against it alone and never names the data class.
     */
    @Binds
    abstract fun bindServiceRepository(impl: ServiceDataRepository): ServiceRepository

    @Binds
    abstract fun bindSecurityRepository(impl: SecurityDataRepository): SecurityRepository

    /**
     * None of these bindings has a qualifier, so each interface has exactly one unqualified
     * binding in the graph. A second implementation of the same interface would need a qualifier
     * on both its binding and its injection sites.
     */
    @Binds
    abstract fun bindProfileAnalyticsTracker(impl: DefaultProfileAnalyticsTracker): ProfileAnalyticsTracker

    @Binds
    abstract fun bindAlertsAnalyticTracker(impl: DefaultAlertsAnalyticTracker): AlertsAnalyticTracker

    /**
     * ErrorEventLogger resolves to UserErrorEventLogger for everything built from this graph.
     * Pointing it at another class here changes what every injecting class receives, without
     * touching those classes.
     */
    @Binds
    abstract fun bindErrorEventLogger(impl: UserErrorEventLogger): ErrorEventLogger

    @Binds
    abstract fun bindSettingsAnalyticsTracker(impl: DefaultSettingsAnalyticsTracker): SettingsAnalyticsTracker

    @Binds
    abstract fun bindDashboardAnalyticsTracker(impl: DefaultDashboardAnalyticsTracker): DashboardAnalyticsTracker

    @Binds
    abstract fun bindConferenceRepository(impl: ConferenceDataRepository): ConferenceRepository

    @Binds
    abstract fun bindIccSetupAnalyticTracker(impl: DefaultIccSetupAnalyticTracker): IccSetupAnalyticTracker

    @Binds
    abstract fun bindEntityRelationRepository(impl: EntityRelationDataRepository): EntityRelationRepository

    @Binds
    abstract fun bindMobileSettingsRepository(impl: MobileSettingsDataRepository): MobileSettingsRepository

    @Binds
    abstract fun bindQuietHoursRepository(impl: QuietHoursDataRepository): QuietHoursRepository

    @Binds
    abstract fun bindIncidentActionFilter(impl: DefaultIncidentActionFilter): IncidentActionFilter

    /**
     * Screens that inject IncidentActionsController get DefaultIncidentActionsController. That
     * class's own constructor dependencies, such as the IncidentActionFilter bound just above if
     * it asks for one, are resolved from this same graph.
     */
    @Binds
    abstract fun bindIncidentActionsController(impl: DefaultIncidentActionsController): IncidentActionsController

    @Binds
    abstract fun bindIncidentsAnalyticsTracker(impl: DefaultIncidentsAnalyticsTracker): IncidentsAnalyticsTracker

    @Binds
    abstract fun bindMuteAnalyticsTracker(impl: DefaultMuteAnalyticsTracker): MuteAnalyticsTracker

    @Binds
    abstract fun bindTwilioAnalyticsTracker(impl: DefaultTwilioAnalyticsTracker): TwilioAnalyticsTracker

    @Binds
    abstract fun bindOpsgenieUserTracker(impl: DefaultOpsgenieUserTracker): OpsgenieUserTracker

    @Binds
    abstract fun bindConfigRepository(impl: ConfigDataRepository): ConfigRepository

    @Binds
    abstract fun bindPushNotificationRepository(impl: PushNotificationDataRepository): PushNotificationRepository

    /**
     * Within this graph, requests for OAuthTokenErrorHandler get DefaultOAuthTokenErrorHandler.
     * Anything that holds it must be built from the component that merges AuthScope, or from a
     * graph that declares its own binding.
     */
    @Binds
    abstract fun bindOAuthTokenErrorHandler(impl: DefaultOAuthTokenErrorHandler): OAuthTokenErrorHandler

    /**
     * The two feature-flag config providers bound here and just below are separate interfaces with
     * separate implementations. Swapping one leaves the other untouched.
     */
    @Binds
    abstract fun bindMigrationConfigProvider(impl: DefaultMigrationConfigProvider): MigrationConfigProvider

    @Binds
    abstract fun bindTransitionConfigProvider(impl: DefaultTransitionConfigProvider): TransitionConfigProvider

    /**
     * LocalUserProvider is bound inside this scope like the rest, so classes outside the AuthScope
     * graph cannot inject it from here.
     */
    @Binds
    abstract fun bindLocalUserProvider(impl: DefaultLocalUserProvider): LocalUserProvider

    @Binds
    abstract fun bindMyProfileAnalyticsTracker(impl: DefaultMyProfileAnalyticsTracker): MyProfileAnalyticsTracker

    @Binds
    abstract fun bindAnnouncementsAnalyticsTracker(impl: DefaultAnnouncementsAnalyticsTracker): AnnouncementsAnalyticsTracker

    /**
     * Unlike the others, this binding is internal, which limits the method's Kotlin visibility to
     * this compilation module. The binding itself still reaches every consumer of the merged
     * component, since Dagger resolves it by type.
     */
    @Binds
    internal abstract fun bindSwitchAccountAnalyticsTracker(impl: DefaultSwitchAccountAnalyticsTracker): SwitchAccountAnalyticsTracker

    @Binds
    abstract fun bindServicesAnalyticsTracker(impl: DefaultServicesAnalyticsTracker): ServicesAnalyticsTracker

    /**
     * AlertActionsController and AlertActionFilter, bound next, mirror the incident pair above.
     * Each interface maps to its own Default class, with nothing shared between the alert and
     * incident sides.
     */
    @Binds
    abstract fun bindAlertActionsController(impl: DefaultAlertActionsController): AlertActionsController

    @Binds
    abstract fun bindAlertActionFilter(impl: DefaultAlertActionFilter): AlertActionFilter

    @Binds
    abstract fun bindSavedSearchRepository(impl: SavedSearchDataRepository): SavedSearchRepository

    @Binds
    abstract fun bindDirectoryAnalyticsTracker(impl: DefaultDirectoryAnalyticsTracker): DirectoryAnalyticsTracker

    @Binds
    abstract fun bindScheduleRepository(impl: ScheduleDataRepository): ScheduleRepository

    @Binds
    abstract fun bindAutomationRepository(impl: AutomationDataRepository): AutomationRepository

    @Binds
    abstract fun bindEscalationRepository(impl: EscalationDataRepository): EscalationRepository

    @Binds
    abstract fun bindSideMenuAnalyticsTracker(impl: DefaultSideMenuAnalyticsTracker): SideMenuAnalyticsTracker

    @Binds
    abstract fun bindAlertDetailAnalyticTracker(impl: DefaultAlertDetailAnalyticTracker): AlertDetailAnalyticTracker

    /**
     * Binding any interface here a second time in another module contributed to AuthScope gives
     * Dagger a duplicate-binding error. Replacing an implementation means editing the line here,
     * not adding a new one.
     */
    @Binds
    abstract fun bindIncidentRepository(impl: IncidentDataRepository): IncidentRepository

    @Binds
    abstract fun bindPostmortemRepository(impl: PostmortemDataRepository): PostmortemRepository

    @Binds
    abstract fun bindAlertRepository(impl: AlertDataRepository): AlertRepository

    @Binds
    abstract fun bindIncidentTimelineRepository(impl: IncidentTimelineDataRepository): IncidentTimelineRepository

    @Binds
    abstract fun bindJiraRepository(impl: JiraDataRepository): JiraRepository

    @Binds
    abstract fun bindDashboardRepository(impl: DashboardDataRepository): DashboardRepository

    /**
     * The implementation's name breaks the Default or Data prefix pattern, but the binding works
     * the same way: requests for UserRightManager get UserRightManagerImpl.
     */
    @Binds
    abstract fun bindUserRightManager(impl: UserRightManagerImpl): UserRightManager

    @Binds
    abstract fun bindAnnouncementRepository(impl: AnnouncementDataRepository): AnnouncementRepository

    @Binds
    abstract fun bindReadOnlyModeRepository(impl: ReadOnlyModeDataRepository): ReadOnlyModeRepository

    /**
     * RealmCheckerConfigProvider lives in the login screen package yet is bound in this scope.
     * Code built from a graph without AuthScope cannot receive LoginRealmCheckerConfigProvider
     * through this binding.
     */
    @Binds
    abstract fun bindRealmCheckerConfigProvider(impl: LoginRealmCheckerConfigProvider): RealmCheckerConfigProvider
}
