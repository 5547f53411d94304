/*
 * Returns the given fragment's own ViewModelStore on each call, so ViewModels are scoped to that
 * fragment.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreFactory(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore{
        return fragment.viewModelStore
    }

}
