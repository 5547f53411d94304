/*
 * Callback type that takes no arguments and returns nothing.
 */
package com.brinolix.opsgenie.audiogenie

typealias OnEndCallListener = () -> Unit
