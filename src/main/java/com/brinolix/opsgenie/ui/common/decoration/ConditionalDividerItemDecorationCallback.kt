package com.brinolix.opsgenie.ui.common.decoration

/**
 * Implemented by the adapter: tells whether a divider goes between two neighbouring positions.
 */
interface ConditionalDividerItemDecorationCallback {
    fun shouldDrawDivider(positionOfLHS: Int, positionOfRHS: Int): Boolean
}
