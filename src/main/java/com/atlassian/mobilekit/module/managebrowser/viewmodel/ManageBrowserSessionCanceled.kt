/*
 * A singleton step; data object gives it a readable toString.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel

data object ManageBrowserSessionCanceled : ManageBrowserSessionStep()
