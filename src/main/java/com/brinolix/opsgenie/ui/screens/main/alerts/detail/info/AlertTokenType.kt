/*
 * Maps each alert token kind to a tag group mode: responders are display-only, and tags are
 * display-controlled.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.ui.common.widget.OGTagGroup

enum class AlertTokenType(val mode: OGTagGroup.Mode) {
    Responder(mode = OGTagGroup.Mode.Display),
    Tag(mode = OGTagGroup.Mode.DisplayControlled)
}
