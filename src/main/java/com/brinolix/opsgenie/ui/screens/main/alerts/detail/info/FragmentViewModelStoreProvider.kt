package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * Small helper providing the [ViewModelStore] of the given [Fragment].
 */
internal class FragmentViewModelStoreProvider(
	private val fragment: Fragment
) : () -> ViewModelStore {
	/**
	 * The store is read on every call instead of being captured once.
	 */
	override fun invoke(): ViewModelStore {
		return fragment.viewModelStore
	}
}
