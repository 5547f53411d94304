/*
 * Supplies the activity's ViewModelStore when invoked, so view models created through it live in
 * the activity's store.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider constructor(private val activity: ComponentActivity) :
    Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
