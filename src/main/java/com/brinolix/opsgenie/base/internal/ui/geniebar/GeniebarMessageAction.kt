/*
 * Holds an action's label text together with the no-argument callback attached to it.
 */
package com.brinolix.opsgenie.base.internal.ui.geniebar

data class GeniebarMessageAction(
    val action: String,
    val onClick: () -> Unit
)
