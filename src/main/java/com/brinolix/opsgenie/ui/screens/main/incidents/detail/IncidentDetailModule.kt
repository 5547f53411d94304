/*
 * Registers Dagger Android subcomponents so that each listed fragment can be injected, each with
 * its own module of bindings. Each @ContributesAndroidInjector method makes Dagger generate a
 * subcomponent, installed under whatever component includes this module, and the fragment gets its
 * dependencies when its injector runs. Only the detail fragment's subcomponent carries
 * IncidentDetailScope, so scoped bindings in IncidentDetailSubModule exist once per detail
 * fragment injection. The other fragments here are registered beside that subcomponent, not inside
 * it, so they cannot reach bindings held only in it.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail

import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsModule
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesModule
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersModule
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusModule
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsModule
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityFragment
import com.brinolix.opsgenie.ui.screens.main.linking.create.JiraLinkEntityModule
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesFragment
import com.brinolix.opsgenie.ui.screens.main.linking.list.JiraLinkedEntitiesModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class IncidentDetailModule {

    @ContributesAndroidInjector(modules = [IncidentAssociatedAlertsModule::class])
    abstract fun incidentAssociatedAlertsFragment(): IncidentAssociatedAlertsFragment

    /**
     * The scope annotation binds IncidentDetailScope-marked providers in IncidentDetailSubModule
     * to this subcomponent, so their instances are shared by everything injected through it,
     * including child subcomponents declared in that module.
     */
    @IncidentDetailScope
    @ContributesAndroidInjector(modules = [IncidentDetailSubModule::class])
    abstract fun incidentDetailFragment(): IncidentDetailFragment

    @ContributesAndroidInjector(modules = [IncidentExtraPropertiesModule::class])
    abstract fun incidentExtraPropertiesFragment(): IncidentExtraPropertiesFragment

    @ContributesAndroidInjector(modules = [IncidentRespondersModule::class])
    abstract fun incidentRespondersFragment(): IncidentRespondersFragment

    @ContributesAndroidInjector(modules = [IncidentStatusModule::class])
    abstract fun incidentStatusFragment(): IncidentStatusFragment

    @ContributesAndroidInjector(modules = [IncidentTimingsModule::class])
    abstract fun incidentTimingsFragment(): IncidentTimingsFragment

    /**
     * Dagger ignores the method name; the return type alone decides which fragment class this
     * injector is generated for.
     */
    @ContributesAndroidInjector(modules = [JiraLinkEntityModule::class])
    abstract fun jiraLinkEntityDialogFragment(): JiraLinkEntityFragment

    @ContributesAndroidInjector(modules = [JiraLinkedEntitiesModule::class])
    abstract fun jiraLinkedEntitiesFragment(): JiraLinkedEntitiesFragment
}
