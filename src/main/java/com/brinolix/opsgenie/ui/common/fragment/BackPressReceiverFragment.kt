/*
 * Declares one back-press hook whose implementers return a Boolean.
 */
package com.brinolix.opsgenie.ui.common.fragment

interface BackPressReceiverFragment {
    fun onBackPressed(): Boolean
}
