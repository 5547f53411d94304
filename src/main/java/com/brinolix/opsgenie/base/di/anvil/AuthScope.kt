package com.brinolix.opsgenie.base.di.anvil

/**
 * Used to provide dependencies at the scope of account.
 */
abstract class AuthScope private constructor()
