/*
 * Declares a Dagger module that has dagger.android generate a subcomponent and injector for each
 * of seven dialog fragments: tags, message update, notes, actions on selected alerts, automation
 * actions, attachment viewing and recipient selection. None of the abstract methods is meant to be
 * called. Each ContributesAndroidInjector annotation lists the modules that the fragment's
 * subcomponent includes, and those modules supply the fragment's dependencies when it is injected.
 * The injectors are reachable only from a component that installs this module, and each generated
 * subcomponent is a child of that component.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsDialogFragment
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsModule
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageDialogFragment
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageModule
import com.brinolix.opsgenie.ui.screens.main.alerts.actions.ActionsOfSelectedAlertsDialogFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertDialogFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.addnote.AddNoteToAlertModule
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionDialogFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.automation.ExecuteAutomationActionModule
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment.ViewAttachmentDialogFragment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment.ViewAttachmentModule
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class AlertDetailInfoSubModule {
    @ContributesAndroidInjector(modules = [AddTagsModule::class])
    abstract fun addTagsFragment(): AddTagsDialogFragment

    @ContributesAndroidInjector(modules = [UpdateMessageModule::class])
    abstract fun updateMessageFragment(): UpdateMessageDialogFragment

    @ContributesAndroidInjector(modules = [AddNoteToAlertModule::class])
    abstract fun addNoteFragment(): AddNoteToAlertDialogFragment

    /**
     * An empty modules list means this fragment's subcomponent gets only what its parent component
     * already provides.
     */
    @ContributesAndroidInjector(modules = [])
    abstract fun actionsOfSelectedAlertsFragment(): ActionsOfSelectedAlertsDialogFragment

    @ContributesAndroidInjector(modules = [ExecuteAutomationActionModule::class])
    abstract fun executeAutomationActionFragment(): ExecuteAutomationActionDialogFragment

    @ContributesAndroidInjector(modules = [ViewAttachmentModule::class])
    abstract fun viewAttachmentFragment(): ViewAttachmentDialogFragment

    /**
     * The recipient picker sits in another screen's package but gets its own injector here as
     * well, built with its own module.
     */
    @ContributesAndroidInjector(modules = [SelectRecipientModule::class])
    abstract fun selectRecipientFragment(): SelectRecipientDialogFragment
}
