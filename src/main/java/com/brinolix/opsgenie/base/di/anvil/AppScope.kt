package com.brinolix.opsgenie.base.di.anvil

/**
 * Used to provide dependencies at the scope of the application.
 */
abstract class AppScope private constructor()
