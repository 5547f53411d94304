/*
 * Supplies CreationExtras for view model creation. It uses the producer's result when a producer
 * exists and returns non-null, and otherwise falls back to the activity's default extras.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.create

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider constructor(
    private val extrasProducer: (()-> CreationExtras?)?,
    private val activity: ComponentActivity): () -> CreationExtras  {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
