/*
 * Defines the closed set of row kinds shown on an alert's info screen, each carrying only the data
 * its row needs. Because the hierarchy is sealed, a `when` over it can cover every kind without an
 * `else`. The info block has four states, and the token rows pin their own title and tag-group
 * mode.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info

import com.brinolix.opsgenie.domain.model.Attachment as FileAttachment
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.model.VideoConference
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup

sealed class AlertDetailInfoItem {
    /**
     * Decrypted holds both texts, EncryptedOnlyDescription keeps only a title, EncryptedBothOfThem
     * holds nothing, and Error's title may be null.
     */
    sealed class Info : AlertDetailInfoItem() {
        data class Decrypted(
            val title: String,
            val description: String,
            val isExpanded: Boolean = false,
            val interpretLinks: Boolean = false
        ) : Info()

        data class EncryptedOnlyDescription(val title: String) : Info()
        object EncryptedBothOfThem : Info()
        data class Error(val title: String?) : Info()
    }

    data class Summary(
        val title: String,
        val tinyId: String,
        val message: String,
        val date: String,
        val owner: String,
        val priority: Priority,
        val status: String,
        val count: Int,
        val hasRelatedIncident: Boolean,
        val actionsEnabled: Boolean = true,
        val showDivider: Boolean = true,
        val actionView: AlertDetailInfoActionView
    ) : AlertDetailInfoItem()

    /**
     * Subclasses set title and mode in their bodies, so these values are excluded from the
     * generated equals, hashCode and copy; two Responder rows with equal items compare equal.
     */
    sealed class Token : AlertDetailInfoItem() {
        abstract val title: String
        abstract val items: List<String>
        abstract val ogTagGroupMode: OGTagGroup.Mode

        data class Responder(
            override val items: List<String>
        ) : Token() {
            override val title: String = "Responders"
            override val ogTagGroupMode: OGTagGroup.Mode = OGTagGroup.Mode.Display
        }

        /**
         * Only Tag carries isAddTagEnabled, and it uses DisplayControlled where Responder uses
         * Display.
         */
        data class Tag(
            override val items: List<String>,
            val isAddTagEnabled: Boolean
        ) : Token() {
            override val title: String = "Tags"
            override val ogTagGroupMode: OGTagGroup.Mode = OGTagGroup.Mode.DisplayControlled
        }
    }

    data class Attachment(
        val title: String,
        val description: String,
        val attachment: FileAttachment
    ) : AlertDetailInfoItem()

    /**
     * videoConference may be null and audioCallList may be empty.
     */
    data class Call(
        val title: String,
        val videoConference: VideoConference?,
        val audioCallList: List<ConferenceCallSetup>
    ) : AlertDetailInfoItem()
}
