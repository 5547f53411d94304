/*
 * A panel of kind custom, carrying its icon, colour and icon id.
 */
package com.atlassian.mobilekit.module.editor.content

class CustomPanel(
    val panelIcon: String,
    val panelColor: String,
    val panelIconId: String
) : Panel("custom")
