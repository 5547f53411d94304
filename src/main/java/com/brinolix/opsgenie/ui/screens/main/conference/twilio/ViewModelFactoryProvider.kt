/*
 * Supplies, on every call, the default ViewModelProvider.Factory of the ComponentActivity given at
 * construction, as a function value.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
