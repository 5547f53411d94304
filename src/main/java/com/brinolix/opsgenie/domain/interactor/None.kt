package com.brinolix.opsgenie.domain.interactor

/**
 * Represents the absence of parameter in [SingleInteractor], [ObservableInteractor] & [CompletableInteractor].
 */
object None
