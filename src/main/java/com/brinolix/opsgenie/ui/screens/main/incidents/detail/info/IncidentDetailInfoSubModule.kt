/*
 * Generates a Dagger Android injector subcomponent for each of six dialog fragments, and installs
 * the listed module in that subcomponent. IncidentDetailInfoModule includes this module, so these
 * subcomponents are children of its graph. The dialogs can therefore also inject that graph's
 * bindings, such as the incident id String and the view model map entry.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsDialogFragment
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsModule
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageDialogFragment
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageModule
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.ActionsOfSelectedIncidentDialogFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentDialogFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentModule
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceDialogFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceModule
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class IncidentDetailInfoSubModule {
    @ContributesAndroidInjector(modules = [AddTagsModule::class])
    abstract fun addTagsFragment(): AddTagsDialogFragment

    @ContributesAndroidInjector(modules = [UpdateMessageModule::class])
    abstract fun updateMessageFragment(): UpdateMessageDialogFragment

    /**
     * No extra module is installed here, so everything this dialog injects has to come from the
     * parent graph.
     */
    @ContributesAndroidInjector
    abstract fun actionsOfSelectedIncidentsFragment(): ActionsOfSelectedIncidentDialogFragment

    @ContributesAndroidInjector(modules = [RemoveRespondersOfIncidentModule::class])
    abstract fun removeResponderOfIncidentFragment(): RemoveRespondersOfIncidentDialogFragment

    @ContributesAndroidInjector(modules = [SelectServiceModule::class])
    abstract fun selectServiceDialogFragment(): SelectServiceDialogFragment

    @ContributesAndroidInjector(modules = [SelectRecipientModule::class])
    abstract fun selectRecipientFragment(): SelectRecipientDialogFragment
}
