package com.atlassian.mobilekit.module.authentication.joinablesites

/**
 * No joinable site is selected in the list.
 */
object NotSelected : JoinableSiteListSelection()
