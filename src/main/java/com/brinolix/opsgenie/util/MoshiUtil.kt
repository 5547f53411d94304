/*
 * Builds one shared Moshi instance by registering an Alert-only factory, then a long chain of
 * project adapters and two adapter factories. When an adapter is requested, Moshi asks each
 * registered entry in the order it was added and uses the first one that answers. It falls back to
 * its built-in adapters only after all of these have declined. The order of this chain therefore
 * decides which adapter wins whenever two entries could handle the same type.
 */
package com.brinolix.opsgenie.util

import com.brinolix.opsgenie.domain.model.Alert
import com.brinolix.opsgenie.domain.model.adapters.AlertAvailableActionAdapter
import com.brinolix.opsgenie.domain.model.adapters.AlertJsonAdapter
import com.brinolix.opsgenie.domain.model.adapters.AlertLogTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.AlertResponderStateAdapter
import com.brinolix.opsgenie.domain.model.adapters.AlertResponderTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.AlertStatusAdapter
import com.brinolix.opsgenie.domain.model.adapters.ApplicationJsonAdapterFactory
import com.brinolix.opsgenie.domain.model.adapters.AttachmentTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.AuthenticationTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.AutomationExecutionParameterInputDisplayTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.AutomationExecutionParameterProvisionTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.ConferenceCallTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.DateAdapter
import com.brinolix.opsgenie.domain.model.adapters.DateWithoutTimezoneAdapter
import com.brinolix.opsgenie.domain.model.adapters.EntityLinkingEntityTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.IncidentActionAdapter
import com.brinolix.opsgenie.domain.model.adapters.IncidentChatTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.IncidentResponderTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.IncidentStatusAdapter
import com.brinolix.opsgenie.domain.model.adapters.IncidentTimelineEntryGroupAdapter
import com.brinolix.opsgenie.domain.model.adapters.IncidentTimelineEntryTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.InternalDetailsMapAdapter
import com.brinolix.opsgenie.domain.model.adapters.JiraEntityProjectTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.JsmStatusAdapter
import com.brinolix.opsgenie.domain.model.adapters.ListViewItemDisplayTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.MigrationPlanTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.MobileMenuFunctionalityMapAdapter
import com.brinolix.opsgenie.domain.model.adapters.MobileMenuFunctionalityTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.MobileMenuListAdapter
import com.brinolix.opsgenie.domain.model.adapters.OpsConsolidationStateAdapter
import com.brinolix.opsgenie.domain.model.adapters.PeriodTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.PlanRightMapAdapter
import com.brinolix.opsgenie.domain.model.adapters.PostmortemInfoStatusAdapter
import com.brinolix.opsgenie.domain.model.adapters.PostmortemStatusAdapter
import com.brinolix.opsgenie.domain.model.adapters.PriorityWithNameAdapter
import com.brinolix.opsgenie.domain.model.adapters.PriorityWithValueAdapter
import com.brinolix.opsgenie.domain.model.adapters.ReadOnlyModeStateAdapter
import com.brinolix.opsgenie.domain.model.adapters.RecipientTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.ServiceStateAdapter
import com.brinolix.opsgenie.domain.model.adapters.ServiceStatusTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.StartScreenOptionAdapter
import com.brinolix.opsgenie.domain.model.adapters.UserExtendedRoleAdapter
import com.brinolix.opsgenie.domain.model.adapters.UserRightMapAdapter
import com.brinolix.opsgenie.domain.model.adapters.UserRightTypeAdapter
import com.brinolix.opsgenie.domain.model.adapters.VideoStatusAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * The instance is built on first access and reused after that. Kotlin's default lazy is
 * synchronized, so concurrent first calls still get a single instance, and the adapters Moshi
 * caches are kept. KotlinJsonAdapterFactory handles Kotlin classes by reflection when no earlier
 * entry has claimed them. OpsConsolidationStateAdapter, MigrationPlanTypeAdapter and
 * ReadOnlyModeStateAdapter come after both factories, so they are consulted only for types that
 * every earlier entry, both factories included, declines.
 */
val moshi: Moshi by lazy {
    // This inline factory returns AlertJsonAdapter only when the requested type is exactly the
    // Alert class, and null otherwise, which tells Moshi to try the next entry. Because it
    // compares the raw Class, a subclass or a generic type such as List<Alert> does not match
    // here, though the list adapter then asks for Alert itself and lands back here. Annotations
    // are ignored, so qualified Alert fields also use this adapter. The moshi passed in is the
    // finished instance, which lets AlertJsonAdapter look up adapters for nested types. Being
    // first, it overrides every later entry for Alert.
    Moshi.Builder().add { type, _, moshi ->
        return@add if (type == Alert::class.java) AlertJsonAdapter(moshi) else null
    }.add(DateAdapter())
        .add(PeriodTypeAdapter())
        .add(VideoStatusAdapter())
        .add(AlertStatusAdapter())
        .add(AlertLogTypeAdapter())
        .add(UserRightMapAdapter())
        .add(PlanRightMapAdapter())
        .add(ServiceStateAdapter())
        .add(RecipientTypeAdapter())
        .add(UserExtendedRoleAdapter())
        .add(PriorityWithNameAdapter())
        .add(PriorityWithValueAdapter())
        .add(UserRightTypeAdapter())
        .add(IncidentActionAdapter())
        .add(AttachmentTypeAdapter())
        .add(IncidentStatusAdapter())
        .add(PostmortemStatusAdapter())
        .add(PostmortemInfoStatusAdapter())
        .add(IncidentChatTypeAdapter())
        .add(ServiceStatusTypeAdapter())
        .add(StartScreenOptionAdapter())
        .add(DateWithoutTimezoneAdapter())
        .add(AlertResponderTypeAdapter())
        .add(ConferenceCallTypeAdapter())
        .add(InternalDetailsMapAdapter())
        .add(AuthenticationTypeAdapter())
        .add(AlertResponderStateAdapter())
        .add(AlertAvailableActionAdapter())
        .add(IncidentResponderTypeAdapter())
        .add(MobileMenuListAdapter())
        .add(ListViewItemDisplayTypeAdapter())
        .add(IncidentTimelineEntryTypeAdapter())
        .add(IncidentTimelineEntryGroupAdapter())
        .add(MobileMenuFunctionalityMapAdapter())
        .add(MobileMenuFunctionalityTypeAdapter())
        .add(JsmStatusAdapter())
        .add(JiraEntityProjectTypeAdapter())
        .add(EntityLinkingEntityTypeAdapter())
        .add(AutomationExecutionParameterProvisionTypeAdapter())
        .add(AutomationExecutionParameterInputDisplayTypeAdapter())
        .add(ApplicationJsonAdapterFactory.INSTANCE)
        .add(KotlinJsonAdapterFactory())
        .add(OpsConsolidationStateAdapter())
        .add(MigrationPlanTypeAdapter())
        .add(ReadOnlyModeStateAdapter())
        .build()
}
