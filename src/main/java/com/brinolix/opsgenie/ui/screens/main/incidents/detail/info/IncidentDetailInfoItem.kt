/*
 * Models the rows of an incident's detail info list as one sealed hierarchy, so a when over
 * IncidentDetailInfoItem can cover every case exhaustively. Every row exposes a key: most
 * subclasses use a fixed string, while section rows build it from their SectionItemType. Summary,
 * Timings and Communication hold ready-formatted strings and flags, while Sections and
 * AdditionalInfo rows also carry an index. Nested classes hold the ids each row needs, such as
 * Slack channel or service ids.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail.info

import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.model.PostmortemInfoStatus
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.model.VideoConference

sealed class IncidentDetailInfoItem {
    /**
     * Identity string for the row; it is a constant in every subclass except the section rows,
     * which derive it from their type.
     */
    abstract val key: String

    data class Summary(
        val tinyId: String,
        val message: String,
        val date: String,
        val priority: Priority,
        val incidentStatus: com.brinolix.opsgenie.domain.model.IncidentStatus,
        val hasChangeStatusActions: Boolean,
        val owner: String,
        val hasOtherActions: Boolean = true,
        val actionsEnabled: Boolean = true,
    ) : IncidentDetailInfoItem() {
        override val key: String = "summary"
    }

    data class Timings(
        val impactDuration: String,
        val elapsedTime: String,
        val isClickable: Boolean,
    ) : IncidentDetailInfoItem() {
        override val key: String = "timings"
    }

    /**
     * All three parts are nullable, so one row can carry any subset of them.
     */
    data class Communication(
        val commandCenter: CommandCenter?,
        val slack: Slack?,
        val incidentStatus: IncidentStatus?,
    ) : IncidentDetailInfoItem() {
        override val key: String = "communication"

        data class Slack(
            val active: Boolean,
            val workspaceId: String,
            val channelId: String,
            val channelName: String,
        )

        data class CommandCenter(
            val videoConference: VideoConference?,
            val conferenceCallSetupList: List<ConferenceCallSetup>?,
        )

        data class IncidentStatus(
            val incidentId: String,
        )
    }

    /**
     * index and type are open so each subclass can re-declare them as its own constructor
     * properties and pass them up.
     */
    sealed class Sections(
        open val index: Int,
        open val type: SectionItemType,
    ) : IncidentDetailInfoItem() {

        data class Default(
            override val index: Int,
            override val type: SectionItemType,
        ) : Sections(index, type) {
            /**
             * Built from the enum constant's name, so a type named X yields the key "section_X".
             */
            override val key: String = "section_${type.name}"
        }

        /**
         * The type is fixed to SectionItemType.Postmortem in the super call, so this row's key is
         * always "section_Postmortem".
         */
        data class Postmortem(
            override val index: Int,
            val isPostmortemInfoRequestInProgress: Boolean,
            val postmortemPublishDueDateFormatted: String,
            val isPostmortemAvailable: Boolean,
            val isPostmortemRequired: Boolean,
            val title: String,
            val status: PostmortemInfoStatus,
        ) : Sections(index, SectionItemType.Postmortem) {
            override val key: String = "section_${type.name}"
        }

        /**
         * The type is fixed to SectionItemType.Services, so the key is always "section_Services".
         */
        data class Services(
            override val index: Int,
            val expanded: Boolean,
            val serviceItems: List<ServiceItem>,
            val hasAddRight: Boolean,
            val areOngoingAddingServices: Boolean,
        ) : Sections(index, SectionItemType.Services) {
            override val key: String = "section_${type.name}"

            data class ServiceItem(
                val serviceId: String,
                val serviceName: String,
            )
        }
    }

    /**
     * Unlike Sections, these rows carry no type, so their keys are plain constants.
     */
    sealed class AdditionalInfo(
        open val index: Int,
    ) : IncidentDetailInfoItem() {
        data class Tags(
            override val index: Int,
            val tags: List<String>,
            val canAddTag: Boolean,
        ) : AdditionalInfo(index) {
            override val key: String = "tags"
        }

        data class Description(
            override val index: Int,
            val description: String,
        ) : AdditionalInfo(index) {
            override val key: String = "description"
        }
    }
}
