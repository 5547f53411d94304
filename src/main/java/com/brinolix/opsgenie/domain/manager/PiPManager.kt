/*
 * Declares queries and controls for picture-in-picture tasks; PiPScreenType ties each kind of PiP
 * screen to its activity's class name.
 */
package com.brinolix.opsgenie.domain.manager

import com.brinolix.opsgenie.ui.screens.main.conference.twilio.TwilioActivity

interface PiPManager {
    fun isPiPActive(): Boolean
    fun getActivePiPScreenType(): PiPScreenType?
    fun finishAnyActivePiPTask()
    fun cancelPiPModeOfAnyActivePiPTask()

    enum class PiPScreenType(val className: String) {
        Twilio(TwilioActivity::class.java.name)
    }
}
