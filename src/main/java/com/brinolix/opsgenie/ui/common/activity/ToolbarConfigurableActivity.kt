/*
 * Lets a screen ask its hosting activity to rebuild the toolbar.
 */
package com.brinolix.opsgenie.ui.common.activity

interface ToolbarConfigurableActivity {
    fun invalidateToolbar()
}
