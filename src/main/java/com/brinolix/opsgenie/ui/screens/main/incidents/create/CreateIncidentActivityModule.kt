/*
 * Dagger module for the incident creation activity. It creates injector subcomponents for four
 * fragment types, binds CreateIncidentViewModel.Factory into the ViewModel factory map, and
 * supplies the activity itself as the SavedStateRegistryOwner. Its companion object reads the
 * activity's incidentTemplate to build an initial CreateIncidentState and two named ids: the
 * conference bridge id and the email template id. When no template is set, the state keeps its
 * defaults and both ids are null.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.IncidentDefinitionFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition.ResponderSelectFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceDialogFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceModule
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientModule
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import javax.inject.Named
import kotlin.jvm.JvmStatic

@Module
abstract class CreateIncidentActivityModule {

  @ContributesAndroidInjector
  abstract fun incidentDefinitionFragment(): IncidentDefinitionFragment

  /**
   * The recipient and service pickers get their own subcomponent modules, SelectRecipientModule
   * and SelectServiceModule; the other two fragments use none.
   */
  @ContributesAndroidInjector(modules = [SelectRecipientModule::class])
  abstract fun selectRecipientFragment(): SelectRecipientDialogFragment

  @ContributesAndroidInjector(modules = [SelectServiceModule::class])
  abstract fun selectServiceDialogFragment(): SelectServiceDialogFragment

  @ContributesAndroidInjector
  abstract fun responderSelectFragment(): ResponderSelectFragment

  /**
   * Keyed by CreateIncidentViewModel in the map of SavedStateViewModelAssistedFactory entries, so
   * a lookup by that class returns this factory.
   */
  @Binds
  @IntoMap
  @ViewModelKey(CreateIncidentViewModel::class)
  abstract fun bindLoginViewModel(factory: CreateIncidentViewModel.Factory): SavedStateViewModelAssistedFactory<out ViewModel>

  /**
   * Bindings that ask for a SavedStateRegistryOwner receive the CreateIncidentActivity itself.
   */
  @Binds
  abstract fun bindSavedStateRegistryOwner(createIncidentActivity: CreateIncidentActivity): SavedStateRegistryOwner

  companion object {
    /**
     * With a template, applyTemplate lays it over a default state; without one, every default
     * stands.
     */
    @Provides
    fun provideInitialState(activity: CreateIncidentActivity): CreateIncidentState {
      activity.incidentTemplate?.let {
        return CreateIncidentState().applyTemplate(it)
      }
      return CreateIncidentState()
    }

    @Provides
    @JvmStatic
    @Named("conferenceBridgeId")
    fun provideConferenceBridgeId(activity: CreateIncidentActivity): String? {
      return activity.incidentTemplate?.conferenceCallId
    }

    @Provides
    @JvmStatic
    @Named("emailNotificationTemplateId")
    fun provideEmailNotificationTemplateId(activity: CreateIncidentActivity): String? {
      return activity.incidentTemplate?.emailTemplateId
    }

    /**
     * Always supplies null, so anything injected with this Bundle sees no extras.
     */
    @Provides
    fun provideActivityExtras(createIncidentActivity: CreateIncidentActivity): Bundle? {
      return null
    }

    /**
     * Has no scope, so each request for a GeniebarProvider registers the activity again and
     * supplies the registry's return value.
     */
    @Provides
    fun bindActivityAsGeniebarProvider(activity: CreateIncidentActivity): GeniebarProvider {
      return GeniebarProviderRegistry.registerGeniebarProvider(activity)
    }
  }
}
