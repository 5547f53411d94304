/*
 * Requires implementers to expose a read-only ToolbarConfiguration property.
 */
package com.brinolix.opsgenie.ui.common.fragment

import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration

interface ToolbarConfigurableFragment {
    val toolbarConfiguration: ToolbarConfiguration
}
