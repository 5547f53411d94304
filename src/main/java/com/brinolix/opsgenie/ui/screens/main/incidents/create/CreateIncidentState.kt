/*
 * Holds the immutable, parcelable form state for creating an incident, plus values derived from
 * it. applyTemplate copies an IncidentTemplate into a state. The stakeholder and hint properties
 * choose between status page text and the incident's own message and summary. writeToParcel and
 * createFromParcel serialize every field by hand in one fixed order, so any constructor change
 * must be mirrored at the same position in both.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create

import com.brinolix.opsgenie.domain.model.IncidentTemplate
import android.os.Parcel
import android.os.Parcelable
import com.brinolix.opsgenie.domain.model.ConferenceCallSetup
import com.brinolix.opsgenie.domain.model.EmailNotificationTemplate
import com.brinolix.opsgenie.domain.model.IdNamePair
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.util.extentions.trimAndRemoveNewLines
import com.brinolix.stategenie.State
import kotlinx.parcelize.parcelableCreator

/**
 * Returns a copy with the template's values laid over the receiver. Nulls fall back to empty
 * strings or lists, to false for increasePriority even though the class default is true, and to
 * true for enableStakeholders. Null entries are dropped from actions and tags. Fields the template
 * does not touch, such as responders, stakeholders and step, keep their current values.
 */
fun CreateIncidentState.applyTemplate(incidentTemplate: IncidentTemplate): CreateIncidentState {
  return copy(
    message = incidentTemplate.message ?: "",
    summary = incidentTemplate.description ?: "",
    priority = incidentTemplate.priority,
    actions = incidentTemplate.actions.filterNotNull(),
    tags = incidentTemplate.tags?.filterNotNull() ?: arrayListOf(),
    emailNotificationTemplateState = emailNotificationTemplateState.run {
      // Picks the list entry whose templateId matches the template's emailTemplateId, else the
      // first entry flagged isDefault, else null. For example, with ids a and b, where b is
      // default, and template id c, b is selected.
      copy(
        selected = list.firstOrNull { it.templateId == incidentTemplate.emailTemplateId }
          ?: list.firstOrNull { it.isDefault }
      )
    },
    increasePriority = incidentTemplate.enableHighestPriority ?: false,
    useDifferentMessageForStatusPage = incidentTemplate.differentStakeholderMessage,
    impactedServices = incidentTemplate.impactedServices ?: listOf(),
    statusPageTitle = incidentTemplate.audienceDto?.stakeholderMessage ?: "",
    statusPageDescription = incidentTemplate.audienceDto?.stakeholderDescription ?: "",
    enableStakeholders = incidentTemplate.audienceDto?.enableStakeholder ?: true,
    incidentTemplateId = incidentTemplate.id,
    incidentTemplateName = incidentTemplate.name
  ).run {
    // Stakeholder-enabled templates always use a separate status page message
    if (incidentTemplate.audienceDto?.enableStakeholder == true) {
      // Only an explicit true forces this. A missing audienceDto keeps differentStakeholderMessage
      // as given, even though enableStakeholders then defaults to true.
      copy(
        useDifferentMessageForStatusPage = true
      )
    } else {
      this
    }
  }
}

/**
 * Uses the status page title only when a separate message is on and the title is non-empty;
 * otherwise it uses message. For example, the flag on with an empty title still yields message.
 */
val CreateIncidentState.stakeholderMessage: String
  get() {
    return if (useDifferentMessageForStatusPage && statusPageTitle.isNotEmpty()) {
      statusPageTitle
    } else {
      message
    }
  }

/**
 * Same rule for the description: statusPageDescription when the flag is on and it is non-empty,
 * otherwise summary.
 */
val CreateIncidentState.stakeholderDescription: String
  get() {
    return if (useDifferentMessageForStatusPage && statusPageDescription.isNotEmpty()) {
      statusPageDescription
    } else {
      summary
    }
  }

/**
 * The defaults describe a blank form on the DEFINITION step at priority P3, with user interaction,
 * stakeholders and increasePriority switched on.
 */
data class CreateIncidentState(
    val showAdvanced: Boolean = false,
    val priority: Priority = Priority.P3,
    val message: String = "",
    val summary: String = "",
    val impactedServices: List<IdNamePair> = listOf(),
    val tags: List<String> = listOf(),
    val conferenceBridgeState: SelectionState<ConferenceCallSetup> = SelectionState(),
    val actions: List<String> = listOf(),
    val useDifferentMessageForStatusPage: Boolean = false,
    val statusPageTitle: String = "",
    val statusPageDescription: String = "",
    val emailNotificationTemplateState: SelectionState<EmailNotificationTemplate> = SelectionState(),
    val increasePriority: Boolean = true,
    val responderUsers: List<IdNamePair> = listOf(),
    val responderTeams: List<IdNamePair> = listOf(),
    val stakeholders: List<IdNamePair> = listOf(),
    val userInteractionEnabled: Boolean = true,
    val enableStakeholders: Boolean = true,
    val step: CreateIncidentStep = CreateIncidentStep.DEFINITION,

    val incidentTemplateId: String? = null,
    val incidentTemplateName: String? = null

) : State, Parcelable {

    /**
     * Users come first, then teams, concatenated into a new list; duplicates are not removed.
     */
    inline val responders: List<IdNamePair>
        get() = responderUsers + responderTeams

    /**
     * Empty while the separate message flag is off, so a stored title is ignored but not cleared.
     */
    inline val statusPageTitleText: String
        get() = if(useDifferentMessageForStatusPage) statusPageTitle else ""

    /**
     * Same for the description: it stays empty unless the separate message flag is set.
     */
    inline val statusPageDescriptionText: String
        get() = if(useDifferentMessageForStatusPage) statusPageDescription else ""

    // Falls back to the incident message while no separate status page title is entered
    inline val statusPageTitleHint: String
        get() = if(useDifferentMessageForStatusPage) {
            if(statusPageTitle.isEmpty()) message else statusPageTitle
        } else {
            message
        }

    // Falls back to the incident summary while no separate status page description is entered
    inline val statusPageDescriptionHint: String
        get() = if(useDifferentMessageForStatusPage) {
            if(statusPageDescription.isEmpty()) summary else statusPageDescription
        } else {
            summary
        }
    /**
     * True only when message, passed through trimAndRemoveNewLines, is not blank and
     * userInteractionEnabled is true.
     */
    inline val isCreateButtonEnabled: Boolean
        get() {
            return !message.trimAndRemoveNewLines().isBlank() && userInteractionEnabled
        }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes is the format createFromParcel reads back. Booleans are written as 1 or
     * 0, and each IdNamePair list as its size followed by its items, so adding or moving a write
     * without the matching read shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showAdvanced) 1 else 0)
        priority.writeToParcel(parcel, flags)
        parcel.writeString(message)
        parcel.writeString(summary)
        parcel.writeInt(impactedServices.size)
        impactedServices.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeStringList(tags)
        parcel.writeParcelable(conferenceBridgeState, flags)
        parcel.writeStringList(actions)
        parcel.writeInt(if (useDifferentMessageForStatusPage) 1 else 0)
        parcel.writeString(statusPageTitle)
        parcel.writeString(statusPageDescription)
        parcel.writeParcelable(emailNotificationTemplateState, flags)
        parcel.writeInt(if (increasePriority) 1 else 0)
        parcel.writeInt(responderUsers.size)
        responderUsers.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(responderTeams.size)
        responderTeams.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(stakeholders.size)
        stakeholders.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(if (userInteractionEnabled) 1 else 0)
        parcel.writeInt(if (enableStakeholders) 1 else 0)
        // The step is stored by name, so renaming a CreateIncidentStep constant makes valueOf
        // throw for a parcel written before the rename.
        parcel.writeString(step.name)
        parcel.writeString(incidentTemplateId)
        parcel.writeString(incidentTemplateName)
    }

    companion object CREATOR : Parcelable.Creator<CreateIncidentState> {
        /**
         * Reads fields in exactly the order writeToParcel wrote them. The !! on strings, lists and
         * selection states means a null in any of those slots throws NullPointerException, while
         * the two template fields may be null.
         */
        override fun createFromParcel(parcel: Parcel): CreateIncidentState {
            val showAdvanced = parcel.readInt() != 0
            val priority = parcelableCreator<Priority>().createFromParcel(parcel)
            val message = parcel.readString()
            val summary = parcel.readString()
            // Each list is read as its size followed by that many items. For example, a stored 2
            // reads two IdNamePair entries and leaves the parcel at the next field.
            val impactedServices = arrayListOf<IdNamePair>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(IdNamePair.CREATOR.createFromParcel(parcel))
                }
            }
            val tags = parcel.createStringArrayList()
            // The class loader of CreateIncidentState is passed so that readParcelable can resolve
            // the stored SelectionState class.
            val conferenceBridgeState = parcel.readParcelable<SelectionState<ConferenceCallSetup>>(CreateIncidentState::class.java.classLoader)
            val actions = parcel.createStringArrayList()
            val useDifferentMessageForStatusPage = parcel.readInt() != 0
            val statusPageTitle = parcel.readString()
            val statusPageDescription = parcel.readString()
            val emailNotificationTemplateState = parcel.readParcelable<SelectionState<EmailNotificationTemplate>>(CreateIncidentState::class.java.classLoader)
            val increasePriority = parcel.readInt() != 0
            val responderUsers = arrayListOf<IdNamePair>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(IdNamePair.CREATOR.createFromParcel(parcel))
                }
            }
            val responderTeams = arrayListOf<IdNamePair>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(IdNamePair.CREATOR.createFromParcel(parcel))
                }
            }
            val stakeholders = arrayListOf<IdNamePair>().apply {
                val size = parcel.readInt()
                repeat(size) {
                    add(IdNamePair.CREATOR.createFromParcel(parcel))
                }
            }
            val userInteractionEnabled = parcel.readInt() != 0
            val enableStakeholders = parcel.readInt() != 0
            val step = CreateIncidentStep.valueOf(parcel.readString()!!)
            val incidentTemplateId = parcel.readString()
            val incidentTemplateName = parcel.readString()


            return CreateIncidentState(
                showAdvanced = showAdvanced,
                priority = priority,
                message = message!!,
                summary = summary!!,
                impactedServices = impactedServices,
                tags = tags!!,
                conferenceBridgeState = conferenceBridgeState!!,
                actions = actions!!,
                useDifferentMessageForStatusPage = useDifferentMessageForStatusPage,
                statusPageTitle = statusPageTitle!!,
                statusPageDescription = statusPageDescription!!,
                emailNotificationTemplateState = emailNotificationTemplateState!!,
                increasePriority = increasePriority,
                responderUsers = responderUsers,
                responderTeams = responderTeams,
                stakeholders = stakeholders,
                userInteractionEnabled = userInteractionEnabled,
                enableStakeholders = enableStakeholders,
                step = step,
                incidentTemplateId = incidentTemplateId,
                incidentTemplateName = incidentTemplateName
            )
        }

        /**
         * Required by Parcelable.Creator; returns an array of the given size filled with nulls.
         */
        override fun newArray(size: Int): Array<CreateIncidentState?> {
            return arrayOfNulls(size)
        }
    }

}
