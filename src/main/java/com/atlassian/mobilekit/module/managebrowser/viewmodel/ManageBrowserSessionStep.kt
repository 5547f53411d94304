/*
 * The common sealed parent of every step the browser-session view model emits.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel

sealed class ManageBrowserSessionStep
