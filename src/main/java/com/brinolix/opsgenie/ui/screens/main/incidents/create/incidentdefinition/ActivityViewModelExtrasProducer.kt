/*
 * Supplies view-model creation extras: the caller's producer wins when one was given, else the
 * host activity's defaults are used, so the fragment must be attached.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment
) : Function0<CreationExtras> {

    override operator fun invoke(): CreationExtras {
        extrasProducer?.invoke()?.let { return it }

        return fragment.requireActivity().defaultViewModelCreationExtras
    }

}
