/*
 * Pairs a help text provider with its list of help items.
 */
package com.atlassian.mobilekit.module.authentication

data class HelpConfig(val helpText: TextProvider, val items: List<HelpItem>)
