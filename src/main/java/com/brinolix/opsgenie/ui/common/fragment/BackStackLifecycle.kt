/*
 * Declares two no-argument callbacks, onPauseInBackStack and onResumeInBackStack, for
 * implementers.
 */
package com.brinolix.opsgenie.ui.common.fragment

interface BackStackLifecycle {
    fun onPauseInBackStack()
    fun onResumeInBackStack()
}
