/*
 * Dagger module for the graph that injects IccSetupActivity. It binds the activity as the
 * saved-state owner and adds the IccSetupViewModel factory to the view model map. It generates
 * fragment-scoped injectors for the four setup fragments and provides the activity's extras and
 * video conference. The conference's ids seed the initial IccSetupState.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.iccsetup

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProvider
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarProviderRegistry
import com.brinolix.opsgenie.di.scope.FragmentScope
import com.brinolix.opsgenie.di.viewmodel.SavedStateViewModelAssistedFactory
import com.brinolix.opsgenie.di.viewmodel.ViewModelKey
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.CallSetupSelectFragment
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.IccSetupLoadingFragment
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.ProvideRoomNameFragment
import com.brinolix.opsgenie.ui.screens.main.conference.iccsetup.fragments.ZoomRedirectionFragment
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

@Module
abstract class IccSetupActivityModule {
	/**
	 * Any request in this graph for a SavedStateRegistryOwner receives the activity itself.
	 */
	@Binds internal abstract fun bindSavedStateRegistryOwner(iccSetupActivity: IccSetupActivity): SavedStateRegistryOwner

	/**
	 * Puts the assisted factory into the multibound map under the IccSetupViewModel class key, so
	 * a lookup by that class finds it.
	 */
	@Binds
	@IntoMap
	@ViewModelKey(IccSetupViewModel::class)
	abstract fun bindIccSetupViewModel(factory: IccSetupViewModel.Factory): SavedStateViewModelAssistedFactory<out ViewModel>

	/**
	 * Each ContributesAndroidInjector method generates a subcomponent for its fragment, and
	 * FragmentScope bindings are single per fragment injector.
	 */
	@FragmentScope @ContributesAndroidInjector internal abstract fun provideIccSetupLoadingFragment(): IccSetupLoadingFragment

	@FragmentScope
	@ContributesAndroidInjector
	internal abstract fun callSetupSelectFragment(): CallSetupSelectFragment

	@FragmentScope
	@ContributesAndroidInjector
	internal abstract fun provideRoomNameFragment(): ProvideRoomNameFragment


	@FragmentScope
	@ContributesAndroidInjector
	internal abstract fun provideZoomRedirectionFragment(): ZoomRedirectionFragment

	companion object {
		@Provides
		internal fun provideActivityExtras(activity: IccSetupActivity): Bundle? = activity.intent?.extras

		@Provides
		internal fun provideVideoConference(activity: IccSetupActivity): VideoConference? = activity.videoConference

		/**
		 * A conference with entityId "e1" and sessionId "s1" yields a state holding those ids with
		 * all other fields at their defaults; a null conference leaves both ids null.
		 */
		@Provides
		internal fun provideInitialState(videoConference: VideoConference?) = IccSetupState(
			entityId = videoConference?.entityId,
			sessionId = videoConference?.sessionId
		)

		/**
		 * Unscoped, so the activity is registered again each time this binding is requested; the
		 * registry's return value is what gets injected.
		 */
		@Provides
		fun bindActivityAsGeniebarProvider(activity: IccSetupActivity): GeniebarProvider {
			return GeniebarProviderRegistry.registerGeniebarProvider(activity)
		}
	}
}
