/*
 * Provides the domain repository interfaces for the graph contributed to AuthScope. Each interface
 * is backed by a data-layer class built from the Retrofit qualified as AuthenticatedRetrofit.
 * Every provider is marked AuthenticatedScope, so one repository object exists per authenticated
 * component and all its consumers share it. The flow is the same throughout: the qualified
 * Retrofit enters a provider, goes to the matching data repository constructor, and the result is
 * exposed only under the domain interface. The alert provider is the only one that needs a second
 * dependency, an AttachmentHelper.
 */
package com.brinolix.opsgenie.di.module.authenticated

import com.brinolix.opsgenie.base.di.scope.AuthenticatedScope
import com.brinolix.opsgenie.data.remote.api.AlertApi
import com.brinolix.opsgenie.data.remote.api.AnnouncementApi
import com.brinolix.opsgenie.data.remote.api.AutomationApi
import com.brinolix.opsgenie.data.remote.api.ConferenceApi
import com.brinolix.opsgenie.data.remote.api.ConfigApi
import com.brinolix.opsgenie.data.remote.api.DashboardApi
import com.brinolix.opsgenie.data.remote.api.EntityRelationApi
import com.brinolix.opsgenie.data.remote.api.EscalationApi
import com.brinolix.opsgenie.data.remote.api.IncidentApi
import com.brinolix.opsgenie.data.remote.api.IncidentTimelineApi
import com.brinolix.opsgenie.data.remote.api.JiraApi
import com.brinolix.opsgenie.data.remote.api.LoginApi
import com.brinolix.opsgenie.data.remote.api.MobileSettingsApi
import com.brinolix.opsgenie.data.remote.api.PostmortemApi
import com.brinolix.opsgenie.data.remote.api.PushNotificationApi
import com.brinolix.opsgenie.data.remote.api.QuietHoursApi
import com.brinolix.opsgenie.data.remote.api.SavedSearchApi
import com.brinolix.opsgenie.data.remote.api.ScheduleApi
import com.brinolix.opsgenie.data.remote.api.SecurityApi
import com.brinolix.opsgenie.data.remote.api.ServiceApi
import com.brinolix.opsgenie.data.remote.api.TeamApi
import com.brinolix.opsgenie.data.remote.api.UserApi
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
import com.brinolix.opsgenie.data.repository.LoginDataRepository
import com.brinolix.opsgenie.data.repository.MobileSettingsDataRepository
import com.brinolix.opsgenie.data.repository.PostmortemDataRepository
import com.brinolix.opsgenie.data.repository.PushNotificationDataRepository
import com.brinolix.opsgenie.data.repository.QuietHoursDataRepository
import com.brinolix.opsgenie.data.repository.SavedSearchDataRepository
import com.brinolix.opsgenie.data.repository.ScheduleDataRepository
import com.brinolix.opsgenie.data.repository.SecurityDataRepository
import com.brinolix.opsgenie.data.repository.ServiceDataRepository
import com.brinolix.opsgenie.data.repository.TeamDataRepository
import com.brinolix.opsgenie.data.repository.UserDataRepository
import com.brinolix.opsgenie.di.qualifier.AuthenticatedRetrofit
import com.brinolix.opsgenie.base.di.anvil.AuthScope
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
import com.brinolix.opsgenie.domain.repository.LoginRepository
import com.brinolix.opsgenie.domain.repository.MobileSettingsRepository
import com.brinolix.opsgenie.domain.repository.PostmortemRepository
import com.brinolix.opsgenie.domain.repository.PushNotificationRepository
import com.brinolix.opsgenie.domain.repository.QuietHoursRepository
import com.brinolix.opsgenie.domain.repository.SavedSearchRepository
import com.brinolix.opsgenie.domain.repository.ScheduleRepository
import com.brinolix.opsgenie.domain.repository.SecurityRepository
import com.brinolix.opsgenie.domain.repository.ServiceRepository
import com.brinolix.opsgenie.domain.repository.TeamRepository
import com.brinolix.opsgenie.domain.repository.UserRepository
import com.brinolix.opsgenie.util.AttachmentHelper
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

/**
 * Its provides methods are not static, so Dagger needs an instance of this module. It has a
 * no-argument constructor, so the component can create the instance itself.
 */
@Module
@ContributesTo(scope = AuthScope::class)
class AuthenticatedRepositoryModule {
    /**
     * The AuthenticatedRetrofit qualifier is part of the binding key. An unqualified Retrofit
     * parameter would ask for a different key and would fail to resolve unless some module
     * provides one.
     */
    @AuthenticatedScope
    @Provides
    fun provideLoginRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): LoginRepository {
        // Returning the concrete LoginDataRepository as LoginRepository keeps consumers tied only
        // to the interface. Changing the implementation means changing this line alone.
        return LoginDataRepository(retrofit)
    }

    /**
     * This is the only provider here with two dependencies. AttachmentHelper must also be
     * reachable from the authenticated graph, or this binding cannot be resolved.
     */
    @AuthenticatedScope
    @Provides
    fun provideAlertRepository(
        @AuthenticatedRetrofit retrofit: Retrofit,
        attachmentHelper: AttachmentHelper
    ): AlertRepository {
        // Arguments follow the AlertDataRepository constructor order: Retrofit first, then
        // AttachmentHelper.
        return AlertDataRepository(retrofit, attachmentHelper)
    }

    /**
     * For example, if two screens in the same authenticated component both inject
     * IncidentRepository, this method runs once and both get the same IncidentDataRepository. A
     * new authenticated component builds a fresh one.
     */
    @AuthenticatedScope
    @Provides
    fun provideIncidentRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): IncidentRepository {
        return IncidentDataRepository(retrofit)
    }

    /**
     * This repository is built from the authenticated Retrofit. LocalUserProvider in
     * AuthenticatedUserModule is different: it reads from AuthenticationStore instead.
     */
    @AuthenticatedScope
    @Provides
    fun provideUserRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): UserRepository {
        return UserDataRepository(retrofit)
    }

    /**
     * Removing AuthenticatedScope from any of these methods would make Dagger call it on every
     * injection. Each injection would then get a new repository instead of sharing one.
     */
    @AuthenticatedScope
    @Provides
    fun provideDashboardRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): DashboardRepository {
        return DashboardDataRepository(retrofit)
    }

    /**
     * None of these providers depends on another, so their order in this class has no effect on
     * how the graph is built.
     */
    @AuthenticatedScope
    @Provides
    fun provideScheduleRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): ScheduleRepository {
        return ScheduleDataRepository(retrofit)
    }

    /**
     * Each provider's return type is its binding key. Two methods in the same graph returning the
     * same interface would be a duplicate binding error.
     */
    @AuthenticatedScope
    @Provides
    fun provideConfigRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): ConfigRepository {
        return ConfigDataRepository(retrofit)
    }

    @AuthenticatedScope
    @Provides
    fun provideConferenceRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): ConferenceRepository {
        return ConferenceDataRepository(retrofit)
    }

    @AuthenticatedScope
    @Provides
    fun provideEscalationRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): EscalationRepository {
        return EscalationDataRepository(retrofit)
    }

    @AuthenticatedScope
    @Provides
    fun provideMobileSettingsRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): MobileSettingsRepository {
        return MobileSettingsDataRepository(retrofit)
    }

    @AuthenticatedScope
    @Provides
    fun provideAnnouncementRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): AnnouncementRepository {
        return AnnouncementDataRepository(retrofit)
    }

    @AuthenticatedScope
    @Provides
    fun provideServiceRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): ServiceRepository {
        return ServiceDataRepository(retrofit)
    }

    @AuthenticatedScope
    @Provides
    fun provideQuietHoursRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): QuietHoursRepository {
        return QuietHoursDataRepository(retrofit)
    }

    /**
     * Dagger creates a scoped repository here only when something in the authenticated graph first
     * requests its interface, not when the component is built.
     */
    @AuthenticatedScope
    @Provides
    fun providePushNotificationRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): PushNotificationRepository {
        return PushNotificationDataRepository(retrofit)
    }

    @AuthenticatedScope
    @Provides
    fun provideAutomationRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): AutomationRepository {
        return AutomationDataRepository(retrofit)
    }

    @AuthenticatedScope
    @Provides
    fun provideSecurityRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): SecurityRepository {
        return SecurityDataRepository(retrofit)
    }

    /**
     * IncidentTimelineRepository is a separate binding from IncidentRepository, so each keeps its
     * own data-layer instance even though both take the AuthenticatedRetrofit binding.
     */
    @AuthenticatedScope
    @Provides
    fun provideIncidentTimelineRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): IncidentTimelineRepository {
        return IncidentTimelineDataRepository(retrofit)
    }

    @AuthenticatedScope
    @Provides
    fun provideJiraRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): JiraRepository {
        return JiraDataRepository(retrofit)
    }

    @AuthenticatedScope
    @Provides
    fun provideEntityRelationRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): EntityRelationRepository {
        return EntityRelationDataRepository(retrofit)
    }

    @AuthenticatedScope
    @Provides
    fun provideTeamRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): TeamRepository {
        return TeamDataRepository(retrofit)
    }

    @AuthenticatedScope
    @Provides
    fun provideSavedSearchRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): SavedSearchRepository {
        return SavedSearchDataRepository(retrofit)
    }

    /**
     * A new repository follows the same shape: AuthenticatedScope, Provides, an
     * AuthenticatedRetrofit parameter, and the domain interface as the return type.
     */
    @AuthenticatedScope
    @Provides
    fun providePostmortemRepository(
        @AuthenticatedRetrofit retrofit: Retrofit
    ): PostmortemRepository {
        return PostmortemDataRepository(retrofit)
    }
}
