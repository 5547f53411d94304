package com.brinolix.opsgenie.ui.screens.main.incidents.create

import com.brinolix.opsgenie.domain.model.IncidentTemplate

/**
 * Template nulls fall back to empty strings and empty lists, with highest-priority notification
 * off and stakeholders enabled.
 */
fun CreateIncidentState.applyTemplate(incidentTemplate: IncidentTemplate): CreateIncidentState {
  return copy(
    isSelectedFromTemplate = true,
    message = incidentTemplate.message ?: "",
    summary = incidentTemplate.description ?: "",
    selectedPriority = incidentTemplate.priority,
    actionsWrapper = incidentTemplate.actions.toMutableList(),
    tags = incidentTemplate.tags?.toMutableList() ?: arrayListOf(),
    emailNotificationTemplateState = emailNotificationTemplateState.run {
      // Picks the email template whose id matches the template's id, else the default one, else
      // none.
      copy(
        selectedEmailTemplate = list.firstOrNull { it.templateId == incidentTemplate.emailTemplateId }
          ?: list.firstOrNull { it.isDefault }
      )
    },
    enableHighestPriorityNotification = incidentTemplate.enableHighestPriority ?: false,
    useDifferentMessageForStatusPage = incidentTemplate.differentStakeholderMessage,
    impactedServices = incidentTemplate.impactedServices ?: listOf(),
    stakeholderMessage = incidentTemplate.audienceDto?.stakeholderMessage ?: "",
    stakeholderDescription = incidentTemplate.audienceDto?.stakeholderDescription ?: "",
    enableStakeholder = incidentTemplate.audienceDto?.enableStakeholder ?: true,
    templateId = incidentTemplate.id,
    templateName = incidentTemplate.name
  ).run {
    // Stakeholder-enabled templates always use a separate status page message
    if (incidentTemplate.audienceDto?.enableStakeholder == true) {
      copy(
        useDifferentMessageForStatusPage = true
      )
    } else {
      this
    }
  }
}

val CreateIncidentState.stakeholderMessage: String
  get() {
    // The title overrides only when a separate message is on and it is non-empty; an empty title
    // falls back to message.
    return if (useDifferentMessageForStatusPage && statusPageTitle.isNotEmpty()) {
      statusPageTitle
    } else {
      message
    }
  }

val CreateIncidentState.stakeholderDescription: String
  get() {
    // The same fallback applies here: an empty status page description yields summary.
    return if (useDifferentMessageForStatusPage && statusPageDescription.isNotEmpty()) {
      statusPageDescription
    } else {
      summary
    }
  }
