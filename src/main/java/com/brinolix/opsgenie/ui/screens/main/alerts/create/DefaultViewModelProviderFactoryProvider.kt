/*
 * Supplies the activity's default ViewModelProvider.Factory on each call, for use where a
 * factory-producing function is expected.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactoryProvider constructor(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory?> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
