package com.brinolix.opsgenie.ui.screens.main.conference.twilio

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// Uses the producer's extras if there are any, otherwise the activity's default creation extras.
class TwilioActivityViewModelExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) :
    () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer that returns null also falls back to the activity's default extras, not only
        // a missing producer.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
