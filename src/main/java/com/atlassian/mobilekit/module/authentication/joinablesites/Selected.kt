/*
 * Selection variant holding both the chosen item and its list position.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

data class Selected(val position: Int, val item: JoinableSiteSelection) : JoinableSiteListSelection()
