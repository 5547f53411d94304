/*
 * Dagger module for the alert detail info screen: it puts AlertDetailInfoViewModel into the
 * ViewModel map and pulls in AlertDetailInfoSubModule. Its companion supplies the alert id and a
 * PackageManager, both taken from the AlertDetailInfoFragment in the graph.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import android.content.pm.PackageManager

import androidx.lifecycle.ViewModel

import com.brinolix.opsgenie.di.viewmodel.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module(
	includes = [
		AlertDetailInfoSubModule::class
	]
)
abstract class AlertDetailInfoModule {

	@Binds
	@IntoMap
	@ViewModelKey(AlertDetailInfoViewModel::class)
	abstract fun bindAlertDetailInfoViewModel(alertDetailInfoViewModel: AlertDetailInfoViewModel): ViewModel

	companion object {

		/**
		 * The String is unqualified, so any plain String dependency in this graph resolves to the
		 * fragment's alert id.
		 */
		@Provides
		fun provideAlertId(fragment: AlertDetailInfoFragment): String {
			return fragment.alertId
		}

		@Provides
		fun providePackageManager(fragment: AlertDetailInfoFragment): PackageManager {
			// requireContext throws if the fragment is not attached, so this must only be resolved
			// while it is.
			return fragment.requireContext().packageManager
		}
	}
}
