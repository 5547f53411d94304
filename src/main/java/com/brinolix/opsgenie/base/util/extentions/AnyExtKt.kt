package com.brinolix.opsgenie.base.util.extentions

/**
 * Guarantees exhaustive when statement with simply appending 'when(any).exhaustive'
 */
val <T> T.exhaustive get() = this
