/*
 * Returns a new, empty MutableCreationExtras on every call, so no extras reach ViewModel creation.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

object CreationExtrasFactory : () -> CreationExtras {
    override fun invoke(): CreationExtras{
        return MutableCreationExtras()
    }

}
