/*
 * Sealed panel variants chosen from a node's attribute map; a null map or an unrecognized type
 * gives InfoPanel.
 */
package com.atlassian.mobilekit.module.editor.content

sealed class Panel(val label: String) {
    companion object {
        fun from(attrs: Map<String, Any?>?): Panel {
            if (attrs == null) return InfoPanel

            // toString turns a missing key into the text "null" rather than a Kotlin null, so a
            // lookup never throws here.
            val panelType = attrs["panelType"].toString()

            return when {
                panelType == NotePanel.label -> NotePanel
                panelType == SuccessPanel.label -> SuccessPanel
                panelType == ErrorPanel.label -> ErrorPanel
                panelType == WarningPanel.label -> WarningPanel
                panelType == InfoPanel.label -> InfoPanel
                // Custom panels copy icon, colour and icon id as strings; an absent key becomes
                // "null".
                panelType == "custom" ->
                    CustomPanel(
                        attrs["panelIcon"].toString(),
                        attrs["panelColor"].toString(),
                        attrs["panelIconId"].toString()
                    )

                else -> InfoPanel
            }
        }
    }
}
