/*
 * Single setup hook; StateViewModel uses it to seed its first state.
 */
package com.brinolix.opsgenie.base.internal.ui.viewmodel

interface Initializer {
    fun onCreate()
}
