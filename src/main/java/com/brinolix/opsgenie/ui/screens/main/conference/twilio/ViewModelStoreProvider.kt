/*
 * Supplies, on every call, the ViewModelStore of the ComponentActivity given at construction, as a
 * zero-argument function.
 */
package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
