package com.brinolix.opsgenie.base.di.qualifier

import javax.inject.Qualifier

/**
 * A qualifier annotation for computation scheduler
 */
@Qualifier
annotation class Computation
