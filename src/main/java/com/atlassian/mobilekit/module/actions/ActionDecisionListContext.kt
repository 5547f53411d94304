/*
 * Records a list's local id, an item's index and the list size.
 */
package com.atlassian.mobilekit.module.actions

data class ActionDecisionListContext(val listLocalId: String, val itemPosition: Int, val listSize: Int)
