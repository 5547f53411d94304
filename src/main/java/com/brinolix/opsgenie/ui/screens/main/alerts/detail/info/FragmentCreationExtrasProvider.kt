package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/**
 * Small helper providing new, empty instances of [CreationExtras] using
 * the default implementation of the interface, [MutableCreationExtras].
 */
internal object FragmentCreationExtrasProvider : () -> CreationExtras {
	/**
	 * Each call returns a new, separate instance, so extras added by one caller never reach
	 * another.
	 */
	override fun invoke(): CreationExtras {
		return MutableCreationExtras()
	}
}
